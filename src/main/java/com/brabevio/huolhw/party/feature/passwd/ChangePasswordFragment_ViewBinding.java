/*
 * Connects the fragment's layout to its fields and click method. The constructor looks up each
 * view by id, assigns it to the matching field on the target, and routes button clicks to
 * onViewClicked. unbind reverses this in full and may run only once.
 */
package com.brabevio.huolhw.party.feature.passwd;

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

public class ChangePasswordFragment_ViewBinding<T extends ChangePasswordFragment> implements Unbinder {
  protected T target;

  /**
   * The button view is held here so unbind can detach its click listener after the target's field
   * is cleared.
   */
  private View viewChangePassword;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or has the wrong type, so a
    // layout mismatch fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", EditText.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
    target.editConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_new_password, "field 'editConfirmNewPassword'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler. That is why the description names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.button_change_password, "field 'buttonChangePassword' and method 'onViewClicked'");
    target.buttonChangePassword = Utils.castView(view, R.id.button_change_password, "field 'buttonChangePassword'", Button.class);
    viewChangePassword = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, on top of
    // the fragment's own isClickAllowed check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks the bindings as already released, so a second call throws instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarWrapper = null;
    target.editOldPassword = null;
    target.editNewPassword = null;
    target.editConfirmNewPassword = null;
    target.buttonChangePassword = null;

    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;

    // Nulling the target here is what makes the guard above reject a later unbind.
    this.target = null;
  }
}
