/*
 * Connects the upload fragment to its layout. Five fields are filled by typed required lookups,
 * and the upload button also gets a debounced click handler that forwards the clicked view to
 * onViewClicked. Every lookup is required, so the constructor fails if the inflated layout lacks
 * any of these ids. unbind reverses the work: all six fields go to null, the button listener is
 * detached and the target reference is dropped.
 */
package com.brabevio.huolhw.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.flow.XFlowLayout;
import com.brabevio.demo.base.components.toolbar.CommToolbar;

/**
 * Binds the fragment's toolbar, remark, counter, upload button and image box. The fragment keeps
 * the result as butterKnifeUnbinder and calls unbind() in onDestroyView.
 */
public class UploadReturnOrderFragment_ViewBinding<T extends UploadReturnOrderFragment> implements Unbinder {
  protected T target;

  private View uploadClickView;

  @UiThread
  public UploadReturnOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.editReturnOrderRemark = Utils.findRequiredViewAsType(source, R.id.edit_return_order_remark, "field 'editReturnOrderRemark'", EditText.class);
    target.tvReturnOrderRemarkNumber = Utils.findRequiredViewAsType(source, R.id.tv_return_order_remark_number, "field 'tvReturnOrderRemarkNumber'", TextView.class);
    View view;
    // The button is fetched untyped first, so the same view can be cast into the field and also
    // keep the click listener that unbind later removes.
    view = Utils.findRequiredView(source, R.id.button_upload_return_order, "field 'buttonUploadReturnOrder' and method 'onViewClicked'");
    target.buttonUploadReturnOrder = Utils.castView(view, R.id.button_upload_return_order, "field 'buttonUploadReturnOrder'", Button.class);
    uploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked compares its id with the upload button's id before
        // acting.
        target.onViewClicked(p0);
      }
    });
    target.viewImageBox = Utils.findRequiredViewAsType(source, R.id.view_image_box, "field 'viewImageBox'", XFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() may run only once. A second call throws, so onDestroyView must not unbind twice for one
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarWrapper = null;
    target.editReturnOrderRemark = null;
    target.tvReturnOrderRemarkNumber = null;
    target.buttonUploadReturnOrder = null;
    target.viewImageBox = null;

    uploadClickView.setOnClickListener(null);
    uploadClickView = null;


    this.target = null;
  }
}
