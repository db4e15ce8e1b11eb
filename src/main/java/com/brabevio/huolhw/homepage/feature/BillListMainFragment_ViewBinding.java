/*
 * Binds the toolbar, its wrapper, the tab layout and the pager of BillListMainFragment by id, and
 * clears them on unbind. The lookups are required, so a layout missing any of these ids throws
 * during binding instead of leaving a null field.
 */
package com.brabevio.huolhw.homepage.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.homepage.R;

public class BillListMainFragment_ViewBinding<T extends BillListMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BillListMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarWrapper = null;
    target.tablayout = null;
    target.viewpager = null;

    // Nulling the target marks the bindings as cleared.
    this.target = null;
  }
}
