/*
 * Links AgreementFragment's toolbar fields to its layout. The constructor assigns both fields, and
 * unbind clears them so the fragment drops its references to the views.
 */
package com.brabevio.huolhw.party.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.party.R;

/**
 * Binds the toolbar and its wrapper by R ids. If either is missing from the layout,
 * the constructor fails.
 */
public class AgreementFragment_ViewBinding<T extends AgreementFragment> implements Unbinder {
  /**
   * Null means the bindings are cleared; set in the constructor and reset at the end of unbind.
   */
  protected T target;

  @UiThread
  public AgreementFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarWrapper = null;

    // Cleared last, so the check above fails on any later call.
    this.target = null;
  }
}
