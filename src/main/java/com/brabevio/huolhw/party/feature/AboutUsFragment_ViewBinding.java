/*
 * Connects AboutUsFragment's view fields to views in its layout. The constructor fills each field
 * by id from the given root view, and unbind sets them back to null. The fields stay valid only
 * between those two calls.
 */
package com.brabevio.huolhw.party.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.party.R;

/**
 * Binds the five AboutUsFragment views by R ids. If a view is missing or has another
 * type, the constructor fails.
 */
public class AboutUsFragment_ViewBinding<T extends AboutUsFragment> implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here to mark the bindings as cleared.
   */
  protected T target;

  @UiThread
  public AboutUsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description is used only for the error message when a lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.tvWebSite = Utils.findRequiredViewAsType(source, R.id.tv_web_site, "field 'tvWebSite'", TextView.class);
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarWrapper = null;
    target.tvWebSite = null;
    target.tvVersionInfo = null;
    target.tvPhoneNumber = null;

    // Dropping the reference also releases the fragment, which no longer holds the views.
    this.target = null;
  }
}
