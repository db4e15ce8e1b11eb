/*
 * Connects the reset fragment's layout to its fields, text callbacks and click handler. Each edit
 * field gets a TextWatcher that forwards only after-change events, and both buttons share one
 * debounced click method. Every view that gets a listener is kept in its own field, so unbind can
 * remove exactly what was added and then clear the target. A second unbind throws.
 */
package com.brabevio.huolhw.party.feature.passwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.party.R;

public class ForgetPasswd1Fragment_ViewBinding<T extends ForgetPasswd1Fragment> implements Unbinder {
  protected T target;

  /**
   * Each watched view is stored with its watcher instance, because removeTextChangedListener needs
   * the same object that was added.
   */
  private View viewUsername;

  private TextWatcher usernameTextWatcher;

  private View viewIdentifyCode;

  private TextWatcher identifyCodeTextWatcher;

  private View viewIdentify;

  private View viewSubmit;

  @UiThread
  public ForgetPasswd1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ev_username, "field 'evUsername' and method 'onUserNameChanged'");
    target.evUsername = Utils.castView(view, R.id.ev_username, "field 'evUsername'", EditText.class);
    viewUsername = view;
    // Of the three watcher methods only afterTextChanged forwards, passing the field's Editable to
    // onUserNameChanged. The other two are empty.
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onUserNameChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);
    // The `view` variable is reused for each lookup, which is why each view is copied into its own
    // field before the next assignment.
    view = Utils.findRequiredView(source, R.id.ev_identify_code, "field 'evIdentifyCode' and method 'onIdentifyCodeChanged'");
    target.evIdentifyCode = Utils.castView(view, R.id.ev_identify_code, "field 'evIdentifyCode'", EditText.class);
    viewIdentifyCode = view;
    // Forwards the code field's final text to onIdentifyCodeChanged, which caches it for the
    // submit check.
    identifyCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onIdentifyCodeChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(identifyCodeTextWatcher);
    // Both buttons call the same onViewClicked(View). The fragment tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_identify, "field 'btnIdentify' and method 'onViewClicked'");
    target.btnIdentify = Utils.castView(view, R.id.btn_identify, "field 'btnIdentify'", Button.class);
    viewIdentify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // The submit button gets its own debouncing listener instance, not a shared one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarWrapper = null;
    target.evUsername = null;
    target.evIdentifyCode = null;
    target.btnIdentify = null;
    target.btnSubmit = null;

    ((TextView) viewUsername).removeTextChangedListener(usernameTextWatcher);
    usernameTextWatcher = null;
    viewUsername = null;
    ((TextView) viewIdentifyCode).removeTextChangedListener(identifyCodeTextWatcher);
    identifyCodeTextWatcher = null;
    viewIdentifyCode = null;
    // Click listeners are detached so the released button views no longer hold the fragment
    // through the anonymous listeners.
    viewIdentify.setOnClickListener(null);
    viewIdentify = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // Clearing the target arms the guard at the top for any later call.
    this.target = null;
  }
}
