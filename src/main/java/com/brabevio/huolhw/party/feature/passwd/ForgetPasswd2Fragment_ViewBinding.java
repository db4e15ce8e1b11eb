/*
 * Connects ForgetPasswd2Fragment to its inflated layout. The constructor looks up each bound view,
 * assigns it to the fragment's fields, and attaches listeners that forward to the fragment's
 * handlers. Text edits in the two password fields call onPasswd1Changed or onPasswd2Changed after
 * each change, and submit clicks reach onViewClicked through a debouncing listener. unbind
 * reverses all of this and works only once per binding.
 */
package com.brabevio.huolhw.party.feature.passwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.viewlib.PowerfulEditText;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.party.R;

public class ForgetPasswd2Fragment_ViewBinding<T extends ForgetPasswd2Fragment> implements Unbinder {
  protected T target;

  /**
   * Each view is kept together with the watcher added to it, so unbind can remove exactly that
   * watcher instance.
   */
  private View evPasswd1View;

  private TextWatcher evPasswd1TextWatcher;

  private View evPasswd2View;

  private TextWatcher evPasswd2TextWatcher;

  private View btnSubmitView;

  @UiThread
  public ForgetPasswd2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing from the layout or the view has the wrong type,
    // so the layout must contain every bound id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ev_passwd1, "field 'evPasswd1' and method 'onPasswd1Changed'");
    target.evPasswd1 = Utils.castView(view, R.id.ev_passwd1, "field 'evPasswd1'", PowerfulEditText.class);
    evPasswd1View = view;
    evPasswd1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only the after-change callback forwards, matching the AFTER_TEXT_CHANGED handlers in the
      // fragment; the other two callbacks do nothing.
      @Override
      public void afterTextChanged(Editable s) {
        target.onPasswd1Changed(s);
      }
    };
    ((TextView) view).addTextChangedListener(evPasswd1TextWatcher);
    view = Utils.findRequiredView(source, R.id.ev_passwd2, "field 'evPasswd2' and method 'onPasswd2Changed'");
    target.evPasswd2 = Utils.castView(view, R.id.ev_passwd2, "field 'evPasswd2'", PowerfulEditText.class);
    evPasswd2View = view;
    evPasswd2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPasswd2Changed(s);
      }
    };
    ((TextView) view).addTextChangedListener(evPasswd2TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener filters rapid repeat taps before onViewClicked runs.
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
    // A second call throws because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // The fragment's fields are cleared first. Then each listener is detached from the view it was
    // added to and the kept references are dropped, so the fragment is no longer called after its
    // view is destroyed.
    target.toolbar = null;
    target.toolbarWrapper = null;
    target.evPasswd1 = null;
    target.evPasswd2 = null;
    target.btnSubmit = null;

    ((TextView) evPasswd1View).removeTextChangedListener(evPasswd1TextWatcher);
    evPasswd1TextWatcher = null;
    evPasswd1View = null;
    ((TextView) evPasswd2View).removeTextChangedListener(evPasswd2TextWatcher);
    evPasswd2TextWatcher = null;
    evPasswd2View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
