/*
 * Binds UserInfoFragment's annotated fields and handlers to the inflated layout. The constructor
 * looks up each required view, casts it into the matching fragment field, and wires its clicks or
 * after-text-changed events to the fragment's handler methods. It also keeps its own reference to
 * each wired view and text watcher. unbind uses these to null the fragment fields and detach
 * exactly those listeners, and it can run only once.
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

import com.brabevio.demo.base.components.imageview.CircleImageView;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.party.R;

public class UserInfoFragment_ViewBinding<T extends UserInfoFragment> implements Unbinder {
  /**
   * Typed as T so a subclass of UserInfoFragment can reuse this binding; null after unbind, which
   * is what the guard in unbind checks.
   */
  protected T target;

  /**
   * Listened views are kept apart from the target fields because unbind nulls those fields first
   * and still needs these references to detach listeners.
   */
  private View viewIvHead;

  private View viewIvPhoto;

  private View viewEvUsername;
  private TextWatcher viewEvUsernameTextWatcher;

  private View viewEvIdcard;
  private TextWatcher viewEvIdcardTextWatcher;

  private View viewEvCompanyName;
  private TextWatcher viewEvCompanyNameTextWatcher;

  private View viewEvCompanyPhone;
  private TextWatcher viewEvCompanyPhoneTextWatcher;

  private View viewBtnSubmit;

  @UiThread
  public UserInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onIvHeadClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    viewIvHead = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvHeadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onIvPhotoClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ev_username, "field 'evUsername' and method 'onUserNameChanged'");
    target.evUsername = Utils.castView(view, R.id.ev_username, "field 'evUsername'", EditText.class);
    viewEvUsername = view;
    // Only afterTextChanged forwards to the fragment, matching the AFTER_TEXT_CHANGED callback in
    // the annotations; the other two methods are empty.
    viewEvUsernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onUserNameChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewEvUsernameTextWatcher);
    view = Utils.findRequiredView(source, R.id.ev_idcard, "field 'evIdcard' and method 'onIdCardChanged'");
    target.evIdcard = Utils.castView(view, R.id.ev_idcard, "field 'evIdcard'", EditText.class);
    viewEvIdcard = view;
    viewEvIdcardTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onIdCardChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewEvIdcardTextWatcher);
    view = Utils.findRequiredView(source, R.id.ev_company_name, "field 'evCompanyName' and method 'onCompanyNameChanged'");
    target.evCompanyName = Utils.castView(view, R.id.ev_company_name, "field 'evCompanyName'", EditText.class);
    viewEvCompanyName = view;
    viewEvCompanyNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onCompanyNameChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewEvCompanyNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.ev_company_phone, "field 'evCompanyPhone' and method 'onCompanyPhoneChanged'");
    target.evCompanyPhone = Utils.castView(view, R.id.ev_company_phone, "field 'evCompanyPhone'", EditText.class);
    viewEvCompanyPhone = view;
    viewEvCompanyPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onCompanyPhoneChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewEvCompanyPhoneTextWatcher);
    // The submit button gets the same debounced click wiring as the two image views.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared first so the fragment keeps no views past onDestroyView.
    target.toolbar = null;
    target.toolbarWrapper = null;
    target.ivHead = null;
    target.ivPhoto = null;
    target.evUsername = null;
    target.evIdcard = null;
    target.evCompanyName = null;
    target.evCompanyPhone = null;
    target.btnSubmit = null;

    // Click listeners are removed by setting null on the saved views.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    ((TextView) viewEvUsername).removeTextChangedListener(viewEvUsernameTextWatcher);
    viewEvUsernameTextWatcher = null;
    viewEvUsername = null;
    ((TextView) viewEvIdcard).removeTextChangedListener(viewEvIdcardTextWatcher);
    viewEvIdcardTextWatcher = null;
    viewEvIdcard = null;
    ((TextView) viewEvCompanyName).removeTextChangedListener(viewEvCompanyNameTextWatcher);
    viewEvCompanyNameTextWatcher = null;
    viewEvCompanyName = null;
    ((TextView) viewEvCompanyPhone).removeTextChangedListener(viewEvCompanyPhoneTextWatcher);
    viewEvCompanyPhoneTextWatcher = null;
    viewEvCompanyPhone = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    // Dropping target marks the binding as released and lets the fragment be collected apart from
    // this object.
    this.target = null;
  }
}
