/*
 * Connects RegisterFragment's fields and handlers to the views found under a given root view. The
 * constructor looks up each view by id and stores it on the fragment. It attaches text watchers
 * that forward only afterTextChanged to the fragment's matching handler, and click listeners that
 * route three views to onViewClicked. It keeps its own references to the views and watchers it
 * touched, so unbind can detach them after clearing the fragment's fields. unbind may run once; a
 * second call throws.
 */
package com.brabevio.huolhw.party.feature;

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

import com.chaychan.viewlib.PowerfulEditText;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.party.R;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  /**
   * Null after unbind; the null check there detects a repeated unbind.
   */
  protected T target;

  /**
   * Each view that gets a watcher is kept together with that watcher, so unbind can remove exactly
   * the watcher added here.
   */
  private View evUsernameView;
  private TextWatcher evUsernameWatcher;

  private View evIdentifyCodeView;
  private TextWatcher evIdentifyCodeWatcher;

  /**
   * Click-only views need no watcher, just the reference used to clear the listener.
   */
  private View btnIdentifyView;

  private View evPasswd1View;
  private TextWatcher evPasswd1Watcher;

  private View evPasswd2View;
  private TextWatcher evPasswd2Watcher;

  private View btnRegisterView;

  private View tvLoginView;

  @UiThread
  public RegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing, and the description string names the
    // field or method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    // For views with handlers, the view is found first and cast afterwards, so the same reference
    // can also carry the listener.
    view = Utils.findRequiredView(source, R.id.ev_username, "field 'evUsername' and method 'onUserNameChanged'");
    target.evUsername = Utils.castView(view, R.id.ev_username, "field 'evUsername'", EditText.class);
    evUsernameView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback requested on the
    // fragment's handlers; the other two callbacks stay empty.
    evUsernameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onUserNameChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(evUsernameWatcher);
    view = Utils.findRequiredView(source, R.id.ev_identify_code, "field 'evIdentifyCode' and method 'onIdentifyCodeChanged'");
    target.evIdentifyCode = Utils.castView(view, R.id.ev_identify_code, "field 'evIdentifyCode'", EditText.class);
    evIdentifyCodeView = view;
    evIdentifyCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onIdentifyCodeChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(evIdentifyCodeWatcher);
    view = Utils.findRequiredView(source, R.id.btn_identify, "field 'btnIdentify' and method 'onViewClicked'");
    target.btnIdentify = Utils.castView(view, R.id.btn_identify, "field 'btnIdentify'", Button.class);
    btnIdentifyView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
    // doClick hands on the clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ev_passwd1, "field 'evPasswd1' and method 'onPasswd1Changed'");
    target.evPasswd1 = Utils.castView(view, R.id.ev_passwd1, "field 'evPasswd1'", PowerfulEditText.class);
    evPasswd1View = view;
    evPasswd1Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPasswd1Changed(p0);
      }
    };
    ((TextView) view).addTextChangedListener(evPasswd1Watcher);
    view = Utils.findRequiredView(source, R.id.ev_passwd2, "field 'evPasswd2' and method 'onPasswd2Changed'");
    target.evPasswd2 = Utils.castView(view, R.id.ev_passwd2, "field 'evPasswd2'", PowerfulEditText.class);
    evPasswd2View = view;
    evPasswd2Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPasswd2Changed(p0);
      }
    };
    ((TextView) view).addTextChangedListener(evPasswd2Watcher);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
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
    // A second call fails here instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared first; the views stay reachable through this object's own
    // references for the listener removal below.
    target.toolbar = null;
    target.toolbarWrapper = null;
    target.evUsername = null;
    target.evIdentifyCode = null;
    target.btnIdentify = null;
    target.evPasswd1 = null;
    target.evPasswd2 = null;
    target.btnRegister = null;
    target.tvLogin = null;

    ((TextView) evUsernameView).removeTextChangedListener(evUsernameWatcher);
    // Watcher and view references are dropped after removal, so this object no longer holds the
    // views.
    evUsernameWatcher = null;
    evUsernameView = null;

    ((TextView) evIdentifyCodeView).removeTextChangedListener(evIdentifyCodeWatcher);
    evIdentifyCodeWatcher = null;
    evIdentifyCodeView = null;
    // Clearing the click listener stops later clicks from reaching the fragment.
    btnIdentifyView.setOnClickListener(null);
    btnIdentifyView = null;

    ((TextView) evPasswd1View).removeTextChangedListener(evPasswd1Watcher);
    evPasswd1Watcher = null;
    evPasswd1View = null;

    ((TextView) evPasswd2View).removeTextChangedListener(evPasswd2Watcher);
    evPasswd2Watcher = null;
    evPasswd2View = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    // Marks the binding as cleared for the check at the start of this method.
    this.target = null;
  }
}
