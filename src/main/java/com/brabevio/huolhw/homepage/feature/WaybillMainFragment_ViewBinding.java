/*
 * Fills the toolbar, toolbarWrapper and viewpager fields of a WaybillMainFragment from its root
 * view. Each lookup fails with an exception if its id is missing, and unbind clears all three
 * fields again.
 */
package com.brabevio.huolhw.homepage.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.homepage.R2;

public class WaybillMainFragment_ViewBinding<T extends WaybillMainFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind, which marks the bindings as released.
   */
  protected T target;

  @UiThread
  public WaybillMainFragment_ViewBinding(T target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R2.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R2.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R2.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarWrapper = null;
    target.viewpager = null;

    this.target = null;
  }
}
