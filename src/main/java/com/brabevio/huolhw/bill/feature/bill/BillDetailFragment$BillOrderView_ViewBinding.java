/*
 * Binds the text views inside one BillOrderView row. Clicks on the detail view are routed to
 * onOrderDetailClick through a listener that debounces quick repeat clicks.
 */
package com.brabevio.huolhw.bill.feature.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.huolhw.bill.R;

public class BillDetailFragment$BillOrderView_ViewBinding<T extends BillDetailFragment.BillOrderView> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public BillDetailFragment$BillOrderView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.view_order_detail, "field 'viewOrderDetail' and method 'onOrderDetailClick'");
    target.viewOrderDetail = Utils.castView(view, R.id.view_order_detail, "field 'viewOrderDetail'", TextView.class);
    // Kept so that unbind can detach the listener set below.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onOrderDetailClick reads the order set by bind, so bind has to run before the row can be
        // clicked.
        target.onOrderDetailClick();
      }
    });
    target.tvBillFrom = Utils.findRequiredViewAsType(source, R.id.tv_bill_from, "field 'tvBillFrom'", TextView.class);
    target.tvBillTo = Utils.findRequiredViewAsType(source, R.id.tv_bill_to, "field 'tvBillTo'", TextView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'tvBillNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewOrderDetail = null;
    target.tvBillFrom = null;
    target.tvBillTo = null;
    target.tvBillNo = null;

    // Removing the listener drops the listener's reference to target.
    clickView.setOnClickListener(null);
    clickView = null;
    this.target = null;
  }
}
