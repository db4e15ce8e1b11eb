/*
 * Binds LoginFragment's two inputs, its password-reset link and its two buttons from the inflated
 * layout. The username and password fields get TextWatchers whose afterTextChanged passes the
 * Editable to onUserNamechanged and onPasswdchanged. The link and both buttons get debounced click
 * listeners that all call onViewClicked(View). unbind nulls the fragment's fields, removes each
 * watcher and listener, and clears target, so a second call throws IllegalStateException.
 */
package com.brabevio.huolhw.party.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.viewlib.PowerfulEditText;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View evUsernameView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added. A new anonymous watcher would not match.
   */
  private TextWatcher evUsernameTextViewTextWatcher;

  private View evPasswdView;

  private TextWatcher evPasswdTextViewTextWatcher;

  private View evPasswdFindView;

  private View btnLoginView;

  private View btnRegisterView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.ev_username, "field 'evUsername' and method 'onUserNamechanged'");
    target.evUsername = Utils.castView(view, com.brabevio.huolhw.party.R.id.ev_username, "field 'evUsername'", EditText.class);
    evUsernameView = view;
    evUsernameTextViewTextWatcher = new TextWatcher() {
      // Only afterTextChanged forwards. The other two callbacks are required by TextWatcher and
      // left empty, so the fragment gets the full text once per edit.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onUserNamechanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(evUsernameTextViewTextWatcher);
    // The password view is cast to PowerfulEditText to match the fragment's field type. The cast
    // to TextView used to add its watcher requires it to be a TextView subclass.
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.ev_passwd, "field 'evPasswd' and method 'onPasswdchanged'");
    target.evPasswd = Utils.castView(view, com.brabevio.huolhw.party.R.id.ev_passwd, "field 'evPasswd'", PowerfulEditText.class);
    evPasswdView = view;
    evPasswdTextViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPasswdchanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(evPasswdTextViewTextWatcher);
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.ev_passwd_find, "field 'evPasswdFind' and method 'onViewClicked'");
    target.evPasswdFind = Utils.castView(view, com.brabevio.huolhw.party.R.id.ev_passwd_find, "field 'evPasswdFind'", TextView.class);
    evPasswdFindView = view;
    // Same debounced listener as on the two buttons below. All three pass the clicked view, so the
    // fragment branches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, com.brabevio.huolhw.party.R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, com.brabevio.huolhw.party.R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are nulled first. The views themselves are still reached through the
    // private ...View fields, so their watchers and listeners can be detached below.
    target.evUsername = null;
    target.evPasswd = null;
    target.evPasswdFind = null;
    target.btnLogin = null;
    target.btnRegister = null;

    ((TextView) evUsernameView).removeTextChangedListener(evUsernameTextViewTextWatcher);
    // Nulled after removal, so the binding drops its own reference to the watcher, which captures
    // target.
    evUsernameTextViewTextWatcher = null;
    evUsernameView = null;
    ((TextView) evPasswdView).removeTextChangedListener(evPasswdTextViewTextWatcher);
    evPasswdTextViewTextWatcher = null;
    evPasswdView = null;
    evPasswdFindView.setOnClickListener(null);
    evPasswdFindView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    this.target = null;
  }
}
