/*
 * Looks up every view of a bill list row by id and stores it in the matching field of a
 * BillListFragment.ViewHolder, then wires the detail text's click to the holder's onDetailClick.
 * Every lookup is optional, so a row layout that lacks some ids leaves those fields null instead
 * of failing. The constructor must run before the holder reads its fields. unbind reverses the
 * work and may run only once.
 */
package com.brabevio.huolhw.homepage.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.huolhw.homepage.R;

public class BillListFragment$ViewHolder_ViewBinding<T extends BillListFragment.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the detail view.
   */
  private View detailView;

  @UiThread
  public BillListFragment$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBillAmount = Utils.findOptionalViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
    target.tvNo = Utils.findOptionalViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvCompany = Utils.findOptionalViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvOwner = Utils.findOptionalViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvOwnerPhone = Utils.findOptionalViewAsType(source, R.id.tv_owner_phone, "field 'tvOwnerPhone'", TextView.class);
    target.tvFrom = Utils.findOptionalViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.arrow = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.tvTo = Utils.findOptionalViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tv_staus, "field 'tvStatus'", TextView.class);
    // Looked up by hand instead of with findOptionalViewAsType because this one view needs a click
    // listener as well as the field assignment.
    View view = source.findViewById(R.id.tv_detail);
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // Layouts without tv_detail give null here, so no listener is attached and detailView stays
    // null.
    if (view != null) {
      detailView = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the detail
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDetailClick();
        }
      });
    }
    target.tvArriveBill = Utils.findOptionalViewAsType(source, R.id.tv_arrive_bill, "field 'tvArriveBill'", TextView.class);
    target.tvReceiveBill = Utils.findOptionalViewAsType(source, R.id.tv_receiv_bill, "field 'tvReceiveBill'", TextView.class);
    target.tvReceiptBill = Utils.findOptionalViewAsType(source, R.id.tv_receipt_bill, "field 'tvReceiptBill'", TextView.class);
    target.tvMonthBill = Utils.findOptionalViewAsType(source, R.id.tv_month_bill, "field 'tvMonthBill'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvBillAmount = null;
    target.tvNo = null;
    target.tvCompany = null;
    target.tvOwner = null;
    target.tvOwnerPhone = null;
    target.tvFrom = null;
    target.arrow = null;
    target.tvTo = null;
    target.tvStatus = null;
    target.tvDetail = null;
    target.tvArriveBill = null;
    target.tvReceiveBill = null;
    target.tvReceiptBill = null;
    target.tvMonthBill = null;

    // Skipped when the row had no tv_detail view.
    if (detailView != null) {
      detailView.setOnClickListener(null);
      detailView = null;
    }

    // Clearing the target is what makes a later unbind call throw.
    this.target = null;
  }
}
