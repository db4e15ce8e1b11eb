/*
 * Wires a CarInfoFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it, cast, in the matching field of the fragment. It also attaches debounced click
 * listeners to seven clickable views, and every listener forwards to the fragment's single
 * onViewClicked(View). Those seven views are also kept in private fields so unbind can detach
 * their listeners later. unbind runs after the constructor: it nulls the fragment's fields,
 * removes the listeners and clears target, so a second call throws IllegalStateException.
 */
package com.brabevio.huolhw.party.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brabevio.demo.base.components.toolbar.CommToolbar;

public class CarInfoFragment_ViewBinding<T extends com.brabevio.huolhw.party.feature.CarInfoFragment> implements Unbinder {
  /**
   * The fragment whose fields get filled. It is held until unbind sets it to null, and that null
   * is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The other private ...View
   * fields below follow the same pattern.
   */
  private View editCarTypeView;

  private View editCarSizeView;

  private View llUploadCarPhotoView;

  private View llUploadDriveLicenseView;

  private View llUploadCheckPeriodView;

  private View llUploadOperateView;

  private View buttonCarInfoCommitView;

  /**
   * Runs on the UI thread with source as the root of the inflated layout. Each findRequired call
   * throws IllegalStateException if the id is absent or the view has a different type, and the
   * quoted description names the field in the message. So a layout missing any of these ids fails
   * here, not later with a null.
   */
  @UiThread
  public CarInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.editCarNumber = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.edit_car_number, "field 'editCarNumber'", EditText.class);
    // One local is reused for each view that needs both a field and a listener. It uses
    // findRequiredView plus castView instead of findRequiredViewAsType, because the untyped view
    // is also stored and given a listener.
    View view;
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.edit_car_type, "field 'editCarType' and method 'onViewClicked'");
    target.editCarType = Utils.castView(view, com.brabevio.huolhw.party.R.id.edit_car_type, "field 'editCarType'", EditText.class);
    editCarTypeView = view;
    // DebouncingOnClickListener shares one static flag across its instances. After one debounced
    // click, clicks on any debounced view are dropped until a runnable posted to the clicked view
    // re-enables them, so two fast taps on different views here do not both reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler is reached from all seven clickable views, and v is the only thing that
        // identifies which one fired.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.edit_car_size, "field 'editCarSize' and method 'onViewClicked'");
    target.editCarSize = Utils.castView(view, com.brabevio.huolhw.party.R.id.edit_car_size, "field 'editCarSize'", EditText.class);
    editCarSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editCarLoad = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.edit_car_load, "field 'editCarLoad'", EditText.class);
    // The four upload rows (car photo, drive license, check period, operate) each bind a label, a
    // SimpleDraweeView image and a LinearLayout. Only the LinearLayout gets a click listener.
    target.tvUploadCarPhoto = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.tv_upload_car_photo, "field 'tvUploadCarPhoto'", TextView.class);
    target.ivCarPhoto = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.iv_car_photo, "field 'ivCarPhoto'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.ll_upload_car_photo, "field 'llUploadCarPhoto' and method 'onViewClicked'");
    target.llUploadCarPhoto = Utils.castView(view, com.brabevio.huolhw.party.R.id.ll_upload_car_photo, "field 'llUploadCarPhoto'", LinearLayout.class);
    llUploadCarPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUploadDriveLicense = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.tv_upload_drive_license, "field 'tvUploadDriveLicense'", TextView.class);
    target.ivDriveLicense = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.iv_drive_license, "field 'ivDriveLicense'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.ll_upload_drive_license, "field 'llUploadDriveLicense' and method 'onViewClicked'");
    target.llUploadDriveLicense = Utils.castView(view, com.brabevio.huolhw.party.R.id.ll_upload_drive_license, "field 'llUploadDriveLicense'", LinearLayout.class);
    llUploadDriveLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUploadCheckPeriod = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.tv_upload_check_period, "field 'tvUploadCheckPeriod'", TextView.class);
    target.ivCheckPeriod = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.iv_check_period, "field 'ivCheckPeriod'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.ll_upload_check_period, "field 'llUploadCheckPeriod' and method 'onViewClicked'");
    target.llUploadCheckPeriod = Utils.castView(view, com.brabevio.huolhw.party.R.id.ll_upload_check_period, "field 'llUploadCheckPeriod'", LinearLayout.class);
    llUploadCheckPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUploadOperate = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.tv_upload_operate, "field 'tvUploadOperate'", TextView.class);
    target.ivOperate = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.iv_operate, "field 'ivOperate'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.ll_upload_operate, "field 'llUploadOperate' and method 'onViewClicked'");
    target.llUploadOperate = Utils.castView(view, com.brabevio.huolhw.party.R.id.ll_upload_operate, "field 'llUploadOperate'", LinearLayout.class);
    llUploadOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarInfoNotice = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.tv_car_info_notice, "field 'tvCarInfoNotice'", TextView.class);
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.button_car_info_commit, "field 'buttonCarInfoCommit' and method 'onViewClicked'");
    target.buttonCarInfoCommit = Utils.castView(view, com.brabevio.huolhw.party.R.id.button_car_info_commit, "field 'buttonCarInfoCommit'", Button.class);
    buttonCarInfoCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup is independent of the others. A failure at any point aborts the constructor with
    // the fields assigned so far left set on target.
    target.llContent = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarWrapper = null;
    target.editCarNumber = null;
    target.editCarType = null;
    target.editCarSize = null;
    target.editCarLoad = null;
    target.tvUploadCarPhoto = null;
    target.ivCarPhoto = null;
    target.llUploadCarPhoto = null;
    target.tvUploadDriveLicense = null;
    target.ivDriveLicense = null;
    target.llUploadDriveLicense = null;
    target.tvUploadCheckPeriod = null;
    target.ivCheckPeriod = null;
    target.llUploadCheckPeriod = null;
    target.tvUploadOperate = null;
    target.ivOperate = null;
    target.llUploadOperate = null;
    target.tvCarInfoNotice = null;
    target.buttonCarInfoCommit = null;
    target.llContent = null;

    // Listeners are removed as well as fields cleared. Each anonymous listener captures target, so
    // a listener left on its view would keep the fragment reachable from the view tree.
    editCarTypeView.setOnClickListener(null);
    editCarTypeView = null;
    editCarSizeView.setOnClickListener(null);
    editCarSizeView = null;
    llUploadCarPhotoView.setOnClickListener(null);
    llUploadCarPhotoView = null;
    llUploadDriveLicenseView.setOnClickListener(null);
    llUploadDriveLicenseView = null;
    llUploadCheckPeriodView.setOnClickListener(null);
    llUploadCheckPeriodView = null;
    llUploadOperateView.setOnClickListener(null);
    llUploadOperateView = null;
    buttonCarInfoCommitView.setOnClickListener(null);
    buttonCarInfoCommitView = null;

    // Cleared last, after all uses of the local copy, so the null check above catches any later
    // call.
    this.target = null;
  }
}
