/*
 * Connects AdviseFeedBackFragment's view fields to its layout and routes taps on the commit button
 * to onViewClicked. The constructor looks up each view by id and installs the click listener.
 * unbind nulls the fields and detaches that listener.
 */
package com.brabevio.huolhw.party.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.party.R;

public class AdviseFeedBackFragment_ViewBinding<T extends AdviseFeedBackFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener even after target.buttonCommit is set to null.
   */
  private View buttonCommitView;

  @UiThread
  public AdviseFeedBackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.editFeedBack = Utils.findRequiredViewAsType(source, R.id.edit_feed_back, "field 'editFeedBack'", EditText.class);
    // The button is fetched as a plain View first, because the same view both fills the field and
    // carries the listener.
    view = Utils.findRequiredView(source, R.id.button_commit, "field 'buttonCommit' and method 'onViewClicked'");
    target.buttonCommit = Utils.castView(view, R.id.button_commit, "field 'buttonCommit'", Button.class);
    buttonCommitView = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick runs, adding a filter on
    // top of isClickAllowed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing later on the already-null buttonCommitView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarWrapper = null;
    target.editFeedBack = null;
    target.buttonCommit = null;

    // Without this, the listener would keep a reference to the fragment through the view.
    buttonCommitView.setOnClickListener(null);
    buttonCommitView = null;

    this.target = null;
  }
}
