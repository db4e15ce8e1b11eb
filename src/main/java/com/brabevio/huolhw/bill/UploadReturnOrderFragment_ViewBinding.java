package com.brabevio.huolhw.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e;

import com.brabevio.demo.base.components.flow.XFlowLayout1;
import com.brabevio.demo.base.components.toolbar.CommToolbar;

/**
 * Binds the fragment's toolbar, remark, counter, upload button and image box. The fragment keeps
 * the result as butterKnifeUnbinder and calls a() in onDestroyView.
 */
public class UploadReturnOrderFragment_ViewBinding<T extends UploadReturnOrderFragment> implements Unbinder {
  protected T target;

  private View uploadClickView;

  @UiThread
  public UploadReturnOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = e.b(source, BillResources.Id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = e.b(source, BillResources.Id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.editReturnOrderRemark = e.b(source, BillResources.Id.edit_return_order_remark, "field 'editReturnOrderRemark'", EditText.class);
    target.tvReturnOrderRemarkNumber = e.b(source, BillResources.Id.tv_return_order_remark_number, "field 'tvReturnOrderRemarkNumber'", TextView.class);
    View view;
    view = e.a(source, BillResources.Id.button_upload_return_order, "field 'buttonUploadReturnOrder' and method 'onViewClicked'");
    target.buttonUploadReturnOrder = e.c(view, BillResources.Id.button_upload_return_order, "field 'buttonUploadReturnOrder'", Button.class);
    uploadClickView = view;
    // The clicked view is passed on, so onViewClicked can check its id.
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewImageBox = e.b(source, BillResources.Id.view_image_box, "field 'viewImageBox'", XFlowLayout1.class);
  }

  @Override
  @CallSuper
  public void a() {
    T target = this.target;
    // a() may run only once. A second call throws, so onDestroyView must not unbind twice for one
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled, so these views must not be used after onDestroyView.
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
