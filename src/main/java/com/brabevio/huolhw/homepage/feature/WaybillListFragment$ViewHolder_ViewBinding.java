/*
 * Connects a WaybillListFragment.ViewHolder to the views of one inflated row. The constructor
 * looks up each required view by id, casts it and stores it in the matching holder field, then
 * hooks the receipt button to the holder's onViewClicked. ButterKnife.bind in the holder's
 * constructor reaches this class by its name, and unbind undoes the same steps. Construction must
 * come first, and unbind may run only once, because it clears the target that both steps rely on.
 */
package com.brabevio.huolhw.homepage.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.huolhw.homepage.R2;

public class WaybillListFragment$ViewHolder_ViewBinding<T extends WaybillListFragment.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on the receipt button.
   */
  private View receiptView;

  @UiThread
  public WaybillListFragment$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // Each lookup fails with an exception naming the field if the id is absent from the row, so
    // every view listed here must exist in the item layout.
    target.groupStatus1 = Utils.findRequiredViewAsType(source, R2.id.group_status1, "field 'groupStatus1'", Group.class);
    target.groupStatus0 = Utils.findRequiredViewAsType(source, R2.id.group_status0, "field 'groupStatus0'", Group.class);
    target.tvFrom1 = Utils.findRequiredViewAsType(source, R2.id.tv_from1, "field 'tvFrom1'", TextView.class);
    target.arrow1 = Utils.findRequiredViewAsType(source, R2.id.arrow1, "field 'arrow1'", ImageView.class);
    target.tvTo1 = Utils.findRequiredViewAsType(source, R2.id.tv_to1, "field 'tvTo1'", TextView.class);
    target.tvTimeType1 = Utils.findRequiredViewAsType(source, R2.id.tv_time_type1, "field 'tvTimeType1'", TextView.class);
    target.tvTimeEnd1 = Utils.findRequiredViewAsType(source, R2.id.tv_time_end1, "field 'tvTimeEnd1'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R2.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvOwnerPhone1 = Utils.findRequiredViewAsType(source, R2.id.tv_owner_phone1, "field 'tvOwnerPhone1'", TextView.class);
    target.tvVolumn = Utils.findRequiredViewAsType(source, R2.id.tv_volumn, "field 'tvVolumn'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R2.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R2.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R2.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R2.id.tv_owner_phone, "field 'tvOwnerPhone'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R2.id.arrow, "field 'arrow'", ImageView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R2.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R2.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R2.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R2.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    // Stored as a plain View, so the separator needs no cast.
    target.sepLine = Utils.findRequiredView(source, R2.id.sep_line, "field 'sepLine'");
    target.tvAmount = Utils.findRequiredViewAsType(source, R2.id.tv_amount, "field 'tvAmount'", TextView.class);
    // The receipt button is looked up once and used for both the field and the click hook. The
    // description names both, so a missing view reports them together.
    View view = Utils.findRequiredView(source, R2.id.btn_receipt, "field 'btnReceipt' and method 'onViewClicked'");
    target.btnReceipt = Utils.castView(view, R2.id.btn_receipt, "field 'btnReceipt'", Button.class);
    receiptView = view;
    // The debouncing listener ignores repeat clicks in quick succession before the holder's own
    // fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and stops here with an exception instead of
    // writing to a null holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupStatus1 = null;
    target.groupStatus0 = null;
    target.tvFrom1 = null;
    target.arrow1 = null;
    target.tvTo1 = null;
    target.tvTimeType1 = null;
    target.tvTimeEnd1 = null;
    target.tvContact = null;
    target.tvOwnerPhone1 = null;
    target.tvVolumn = null;
    target.tvWeight = null;
    target.tvCount = null;
    target.tvOwner = null;
    target.tvOwnerPhone = null;
    target.arrow = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvTimeEnd = null;
    target.tvTimeType = null;
    target.sepLine = null;
    target.tvAmount = null;
    target.btnReceipt = null;

    // Removing the listener drops the anonymous class's hold on the holder through its captured
    // target.
    receiptView.setOnClickListener(null);
    receiptView = null;

    this.target = null;
  }
}
