/*
 * Binds one photo tile of the return-order grid. The image view and the delete icon are looked up
 * as required views and stored on the tile. Each gets a debounced click handler, one calling
 * onPhotoClick and the other onDelClick. Both views are kept in fields so unbind can detach their
 * listeners before dropping the target.
 */
package com.brabevio.huolhw.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class UploadReturnOrderFragment$PhotoItemView_ViewBinding<T extends UploadReturnOrderFragment.PhotoItemView> implements Unbinder {
  protected T target;

  private View photoClickView;

  private View delClickView;

  @UiThread
  public UploadReturnOrderFragment$PhotoItemView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return_order_photo, "field 'ivPhoto' and method 'onPhotoClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_return_order_photo, "field 'ivPhoto'", SimpleDraweeView.class);
    photoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick();
      }
    });
    // The local view variable is reused for the second lookup; the first view stays reachable
    // through photoClickView.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onDelClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() may run only once. A second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhoto = null;
    target.ivDel = null;

    // Listeners are cleared before the references are nulled, because afterwards nothing points at
    // the views to detach them.
    photoClickView.setOnClickListener(null);
    photoClickView = null;

    delClickView.setOnClickListener(null);
    delClickView = null;


    this.target = null;
  }
}
