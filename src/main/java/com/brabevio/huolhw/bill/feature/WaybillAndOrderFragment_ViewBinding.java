/*
 * Binds WaybillAndOrderFragment's four views by id when constructed, and sets them back to null on
 * unbind. ButterKnife.bind finds this class by its name and returns it as the fragment's Unbinder.
 */
package com.brabevio.huolhw.bill.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.bill.R;

public class WaybillAndOrderFragment_ViewBinding<T extends WaybillAndOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WaybillAndOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the layout lacks the id or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarWrapper = null;
    target.tablayout = null;
    target.viewpager = null;

    this.target = null;
  }
}
