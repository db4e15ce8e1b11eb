/*
 * Binds the add tile of the return-order photo grid. The required rl_add view is stored as the
 * tile's viewPhoto, and its debounced clicks go to onPhotoAddClick. unbind clears the field and
 * the listener, then the target, undoing the constructor's work.
 */
package com.brabevio.huolhw.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadReturnOrderFragment$PhotoAddView_ViewBinding<T extends UploadReturnOrderFragment.PhotoAddView> implements Unbinder {
  protected T target;

  private View addClickView;

  @UiThread
  public UploadReturnOrderFragment$PhotoAddView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the inflated layout lacks rl_add, so the tile layout
    // must keep this id.
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'viewPhoto' and method 'onPhotoAddClick'");
    target.viewPhoto = Utils.castView(view, R.id.rl_add, "field 'viewPhoto'", RelativeLayout.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() may run only once. A second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPhoto = null;

    addClickView.setOnClickListener(null);
    addClickView = null;


    this.target = null;
  }
}
