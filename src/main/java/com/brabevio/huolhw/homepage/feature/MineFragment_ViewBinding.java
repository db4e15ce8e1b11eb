/*
 * Connects a MineFragment's views to the fragment once its layout is inflated, and undoes that
 * connection later. The constructor looks up four required views by id and stores them in the
 * fragment's fields. It then looks up six clickable views and gives each a debounced listener that
 * passes the tapped view to onViewClicked(View), so the fragment tells the buttons apart by that
 * view. References to the six clickable views are kept here so unbind can detach their listeners
 * and drop every reference.
 */
package com.brabevio.huolhw.homepage.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.imageview.CircleImageView;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.homepage.R2;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the five fields below serve the same
   * purpose.
   */
  private View viewBtnUserinfo;

  private View viewBtnCarInfo;

  private View viewPasswd;

  private View viewAboutUs;

  private View viewBtnFeedback;

  private View viewBtnLogout;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error carrying the quoted description if the id is missing from
    // source or has the wrong type, so a layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R2.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R2.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R2.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R2.id.tv_username, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R2.id.btn_userinfo, "method 'onViewClicked'");
    viewBtnUserinfo = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has handled
    // this one, so a double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R2.id.btn_car_info, "method 'onViewClicked'");
    viewBtnCarInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R2.id.passwd, "method 'onViewClicked'");
    viewPasswd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R2.id.about_us, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R2.id.btn_feedback, "method 'onViewClicked'");
    viewBtnFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R2.id.btn_logout, "method 'onViewClicked'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.toolbarWrapper = null;
    target.ivHead = null;
    target.tvUsername = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that refer to the fragment.
    viewBtnUserinfo.setOnClickListener(null);
    viewBtnUserinfo = null;
    viewBtnCarInfo.setOnClickListener(null);
    viewBtnCarInfo = null;
    viewPasswd.setOnClickListener(null);
    viewPasswd = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewBtnFeedback.setOnClickListener(null);
    viewBtnFeedback = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
