/*
 * Binds BillDetailFragment's fifteen views by id from its root view when constructed, and sets
 * those fields back to null in unbind. ButterKnife.bind locates this class by name, and the
 * fragment keeps the returned Unbinder for onDestroyView.
 */
package com.brabevio.huolhw.bill.feature.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.item.CommItemLayout;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.bill.R;

public class BillDetailFragment_ViewBinding<T extends BillDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BillDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first failure. A missing id or a view of the wrong
    // type throws IllegalStateException with a message naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Typed as CommItemLayout, so the view with this id in the layout must be that class or a
    // subclass of it.
    target.viewLabelWaybill = Utils.findRequiredViewAsType(source, R.id.view_label_waybill, "field 'viewLabelWaybill'", CommItemLayout.class);
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'tvAmount2'", TextView.class);
    target.tvAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_amount3, "field 'tvAmount3'", TextView.class);
    target.tvAmount4 = Utils.findRequiredViewAsType(source, R.id.tv_amount4, "field 'tvAmount4'", TextView.class);
    target.tvAmount5 = Utils.findRequiredViewAsType(source, R.id.tv_amount5, "field 'tvAmount5'", TextView.class);
    // Typed only as ViewGroup, which is enough for the inflate and addView calls in
    // fillBillDetail.
    target.viewOrders = Utils.findRequiredViewAsType(source, R.id.view_orders, "field 'viewOrders'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view reference, so the fragment holds none of the views after onDestroyView.
    target.toolbar = null;
    target.toolbarWrapper = null;
    target.tvOrderNo = null;
    target.arrow = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvTimeEnd = null;
    target.tvStatus = null;
    target.viewLabelWaybill = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.tvAmount3 = null;
    target.tvAmount4 = null;
    target.tvAmount5 = null;
    target.viewOrders = null;

    // Dropping the fragment reference also marks this binding as already cleared.
    this.target = null;
  }
}
