/*
 * Connects a StatisticsFragment's eight view fields to the views in its inflated layout and clears
 * them again on unbind. Only the start-date label is also clickable. That label is looked up once
 * and stored in the fragment field, then given a debounced listener that calls onViewClicked().
 * The view is kept here so unbind can remove that listener.
 */
package com.brabevio.huolhw.homepage.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.homepage.R2;

public class StatisticsFragment_ViewBinding<T extends StatisticsFragment> implements Unbinder {
  /**
   * Set to null by unbind, so the guard rejects a second call.
   */
  protected T target;

  private View viewTvDateFrom;

  @UiThread
  public StatisticsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R2.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R2.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R2.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R2.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R2.id.tv_count, "field 'tvCount'", TextView.class);
    // One lookup serves both the field and the click handler. The description names both, so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R2.id.tv_date_from, "field 'tvDateFrom' and method 'onViewClicked'");
    target.tvDateFrom = Utils.castView(view, R2.id.tv_date_from, "field 'tvDateFrom'", TextView.class);
    viewTvDateFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvDateTo = Utils.findRequiredViewAsType(source, R2.id.tv_date_to, "field 'tvDateTo'", TextView.class);
    target.webviewWrapper = Utils.findRequiredViewAsType(source, R2.id.webview_wrapper, "field 'webviewWrapper'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws rather than ignoring a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.toolbarWrapper = null;
    target.tvAmount = null;
    target.tvDate = null;
    target.tvCount = null;
    target.tvDateFrom = null;
    target.tvDateTo = null;
    target.webviewWrapper = null;

    // The listener is detached before the reference is dropped, so the view no longer holds a
    // listener that refers to the fragment.
    viewTvDateFrom.setOnClickListener(null);
    viewTvDateFrom = null;

    this.target = null;
  }
}
