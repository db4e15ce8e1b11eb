/*
 * Shows and edits the driver's vehicle profile. onInitData loads the profile through
 * DriverProfileApi and fills the plate, type, load and size fields and four photo slots. Type and
 * size come from a bottom popup, and the custom-size screen returns its dimensions through
 * onActivityResult. Tapping a photo slot sends a type key to a PluginService bound from
 * CommService; the picked image comes back as an ImagePickedEvent on the bus and fills the
 * matching path field. Submitting validates the form, runs any picked photos through f on the io
 * scheduler, sends everything with editCarProfile and then reloads the profile.
 */
package com.brabevio.huolhw.party.feature;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.core.bus.BusEvent;
import com.brabevio.abc.core.bus.BusListener;
import com.brabevio.abc.core.bus.EventBus;
import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.PluginService;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.demo.base.image.ImageLoader;
import com.brabevio.huolhw.base.feature.image.ImagePickedEvent;
import com.brabevio.huolhw.base.plugin.CommService;
import com.brabevio.huolhw.driver.R;
import com.brabevio.huolhw.model.DataResponse;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;
import com.brabevio.huolhw.driver.profile.DriverProfileApi;
import com.brabevio.huolhw.driver.profile.model.DriverProfileData;
import com.brabevio.huolhw.party.R2;
import com.brabevio.huolhw.party.feature.popup.OptionPopupWindow;

import d.a.a.f;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CarInfoFragment extends AbsFragment implements BusListener {
  @BindView(R2.id.button_car_info_commit)
  Button buttonCarInfoCommit;
  @BindView(R.id.edit_car_load)
  EditText editCarLoad;
  @BindView(R.id.edit_car_number)
  EditText editCarNumber;
  @BindView(R.id.edit_car_size)
  EditText editCarSize;
  @BindView(R.id.edit_car_type)
  EditText editCarType;
  @BindView(R2.id.iv_car_photo)
  SimpleDraweeView ivCarPhoto;
  @BindView(R2.id.iv_check_period)
  SimpleDraweeView ivCheckPeriod;
  @BindView(R2.id.iv_drive_license)
  SimpleDraweeView ivDriveLicense;
  @BindView(R2.id.iv_operate)
  SimpleDraweeView ivOperate;
  @BindView(R2.id.ll_content)
  LinearLayout llContent;
  @BindView(R2.id.ll_upload_car_photo)
  LinearLayout llUploadCarPhoto;
  @BindView(R2.id.ll_upload_check_period)
  LinearLayout llUploadCheckPeriod;
  @BindView(R2.id.ll_upload_drive_license)
  LinearLayout llUploadDriveLicense;
  @BindView(R2.id.ll_upload_operate)
  LinearLayout llUploadOperate;
  Unbinder unbinder;
  @BindView(R2.id.toolbar)
  CommToolbar toolbar;
  @BindView(R2.id.toolbarWrapper)
  LinearLayout toolbarWrapper;
  @BindView(R2.id.tv_car_info_notice)
  TextView tvCarInfoNotice;
  @BindView(R2.id.tv_upload_car_photo)
  TextView tvUploadCarPhoto;
  @BindView(R2.id.tv_upload_check_period)
  TextView tvUploadCheckPeriod;
  @BindView(R2.id.tv_upload_drive_license)
  TextView tvUploadDriveLicense;
  @BindView(R2.id.tv_upload_operate)
  TextView tvUploadOperate;
  /**
   * Set only by applyCarSize or by the custom-size result, so they stay null unless a size is
   * chosen in this session; updateCarInfo sends them as they are.
   */
  private String carLength;
  private String carWidth;
  private String carHeight;
  /**
   * Null until the first successful fetch; submitCarInfo returns silently while it is null, and
   * updateCarInfo reads its phone.
   */
  private DriverProfileData carInfo;
  /**
   * The clickable span in initAgreementText starts at index 17, which is where 《 sits in this
   * text, so editing the text means moving that index too.
   */
  private String agreementNoticeText = "点击“提交”即表示您同意并愿意遵守《用户协议》";
  /**
   * The four type keys are sent to the upload service and matched again in onEvent, so they must
   * differ from each other for each picked image to land in a single slot.
   */
  private final String carPhotoType = "12";
  private final String driveLicenseType = "13";
  private final String checkPeriodType = "14";
  private final String operateType = "15";
  /**
   * Passed as the request code when opening the custom-size screen and matched by the switch in
   * onActivityResult; it must stay a constant to serve as a case label.
   */
  private final int customSizeRequestCode = 16;
  /**
   * Set by serviceConnection once binding completes, and cleared on disconnect or in onPause;
   * photo-slot taps do nothing while it is null.
   */
  private PluginService uploadService = null;
  private List<String> carTypes = Arrays.asList("低栏(平板)", "高栏", "厢式", "专用车", "高低板", "挂车");
  /**
   * Each entry except the last is "length*width*height" and is split by applyCarSize; the last
   * entry opens the custom-size screen instead.
   */
  private List<String> carSizes = Arrays.asList("4.2*1.9*1.8", "6.2*2.0*2.0", "12.5*2.4*2.7", "17.5*2.4*2.7", "9.6*2.3*2.4", "16*2.5*2.4", "自定义");
  /**
   * Chooses which list showCarInfoPicker shows; onViewClicked sets it right before each call.
   */
  private boolean useCarTypeList = true;
  /**
   * Local paths picked in this session, set by onEvent; an empty path means that slot is not
   * re-sent, and submitCarInfo replaces a non-empty one with the path f returns.
   */
  private String carPhotoPath;
  private String driveLicensePath;
  private String checkPeriodPath;
  private String operatePath;
  ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      uploadService = PluginService.Stub.asInterface(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
      uploadService = null;
    }
  };
  // whether the last delayed resume bound CommService and no pause has unbound it since
  private boolean serviceBound = false;
  /**
   * Holds the photo-processing subscription so onDestroy can dispose it; both result handlers
   * reset it to null.
   */
  Disposable requestDisposable;

  @Override
  protected int getLayoutId() {
    return R.layout.party_fragment_car_info;
  }

  @Override
  protected void onInitView(View view) {
    // Views are bound here and released through unbinder in onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    setTitleBar(new StatusBarHelper(toolbarWrapper).build());
    setupTitleBar("车辆信息", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        getActivity().finish();
      }
    });
    initAgreementText();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Stays registered for the whole fragment lifetime, from onCreate to onDestroy; onEvent checks
    // the same type value.
    EventBus.getInstance().register(8193, this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getInstance().unregister(8193, this);
    if (requestDisposable != null && !requestDisposable.isDisposed()) {
      requestDisposable.dispose();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Cleared before unbinding because onServiceDisconnected is not called when the client unbinds
    // itself; the flag guards unbindService, which throws if nothing is bound.
    uploadService = null;
    if (serviceBound) getContext().unbindService(serviceConnection);
    serviceBound = false;
  }

  @Override
  protected void onResumeDelayed() {
    super.onResumeDelayed();
    // Binding is asynchronous: true here only means the bind was started, and uploadService is set
    // later in onServiceConnected.
    serviceBound = getContext().bindService(new Intent(getContext(), CommService.class), serviceConnection, Context.BIND_AUTO_CREATE);
  }

  private void initAgreementText() {
    SpannableString spannableString = new SpannableString(agreementNoticeText);
    // SpannableString对象设置文字(前景)颜色
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF005BAB")), 17, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    // 点击《用户协议》打开协议页面
    spannableString.setSpan(new NoUnderlineClickableSpan() {
      @Override
      public void onClick(View widget) {
        // Opens the agreement page through the "party" route with request code -1 and an empty
        // bundle.
        ServiceRegistry.getService("party").navigate("party", "user_agreement", new ActivityHolder(getActivity()), -1, new Bundle());
      }
    }, 17, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    tvCarInfoNotice.setMovementMethod(LinkMovementMethod.getInstance());
    tvCarInfoNotice.setText(spannableString);
  }

  /**
   * Turning off the underline leaves the blue color set above as the only link styling.
   */
  abstract class NoUnderlineClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
      ds.setUnderlineText(false);
    }
  }

  @Override
  protected void onInitData() {
    DriverProfileApi api = new DriverProfileApi();
    api.fetchCarProfile().setCallback(new ResponseCallback<DataResponse<DriverProfileData>>() {
      @Override
      public void onResponse(DataResponse<DriverProfileData> response) {
        // Success alone is not enough; the payload in getMessage must also be non-null, otherwise
        // the text from getMsg or a default is shown.
        if (response.isSuccess() && response.getMessage() != null) {
          carInfo = response.getMessage();
          editCarNumber.setText(carInfo.getCarnum());
          editCarType.setText(carInfo.getCarmodel());
          // A load of "0.0" is shown as empty, so the required-load check in submitCarInfo makes
          // the user enter a value.
          editCarLoad.setText(carInfo.getCarload().equals("0.0") ? "" : carInfo.getCarload());
          // Only the text is filled from the profile; carLength, carWidth and carHeight are not
          // set here.
          editCarSize.setText(String.format(getString(R.string.car_size), carInfo.getCarlenth(), carInfo.getCarwidth(), carInfo.getCarheight()));
          if (!TextUtils.isEmpty(carInfo.getCarphotoPath())) {
            showUploadedImage(ivCarPhoto, tvUploadCarPhoto);
            // Server photo paths are relative and are prefixed with the base URL, unlike local
            // picked paths, which onEvent displays directly.
            ImageLoader.getInstance().display(ServerConfig.INSTANCE.getBaseUrl() +
                carInfo.getCarphotoPath(), ivCarPhoto);
          }

          if (!TextUtils.isEmpty(carInfo.getCarcheckphotoPath())) {
            showUploadedImage(ivCheckPeriod, tvUploadCheckPeriod);
            ImageLoader.getInstance().display(ServerConfig.INSTANCE.getBaseUrl() +
                carInfo.getCarcheckphotoPath(), ivCheckPeriod);
          }

          if (!TextUtils.isEmpty(carInfo.getCardrivingnumphotoz())) {
            showUploadedImage(ivDriveLicense, tvUploadDriveLicense);
            ImageLoader.getInstance().display(ServerConfig.INSTANCE.getBaseUrl() +
                carInfo.getCardrivingnumphotoz(), ivDriveLicense);
          }

          if (!TextUtils.isEmpty(carInfo.getCarservicephoto())) {
            showUploadedImage(ivOperate, tvUploadOperate);
            ImageLoader.getInstance().display(ServerConfig.INSTANCE.getBaseUrl() +
                carInfo.getCarservicephoto(), ivOperate);
          }
        } else {
          showToast(TextUtils.isEmpty(response.getMsg()) ? "查询车辆信息失败" : response.getMsg());
        }
      }
    })
        .execute(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result is handled in a Runnable passed to addResumeTask. Only RESULT_OK with data for
    // customSizeRequestCode changes anything: extras 5, 2.1 and 2.2 set the three size fields and
    // the formatted size text.
    addResumeTask(new Runnable() {
      @Override
      public void run() {
        if (resultCode == Activity.RESULT_OK && data != null) {
          switch (requestCode) {
            case customSizeRequestCode:
              carLength = data.getStringExtra("length");
              carWidth = data.getStringExtra("width");
              carHeight = data.getStringExtra("height");
              String size = String.format(
                  getString(R.string.car_size),
                  carLength, carWidth, carHeight);
              editCarSize.setText(size);
              break;
            default:
              break;
          }
        }
      }
    });
  }

  /**
   * The pattern is compiled on each call. It accepts exactly seven characters: a province
   * character, 使, 领 or a letter, then one uppercase letter, four from A-Z0-9 with no run of four
   * letters starting among them, and a last letter, digit or one of 挂学警港澳. "京A12345" matches;
   * "京AABCD1" fails at ABCD, and lowercase always fails.
   */
  public static boolean isValidPlateNumber(String number) {
    String str = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}" +
        "[A-Z]{1}(?:(?![A-Z]{4})[A-Z0-9]){4}[A-Z0-9挂学警港澳]{1}$";
    Pattern p = Pattern.compile(str);
    Matcher m = p.matcher(number);
    return m.matches();
  }

  private void submitCarInfo() {
    if (carInfo == null) return;
    // Checks run in order load, type, plate emptiness, plate format, and the first failure stops
    // submission; size and photos are not checked.
    if (TextUtils.isEmpty(editCarLoad.getText().toString())) {
      showToast("请输入车辆载重!");
      return;
    }
    if (TextUtils.isEmpty(editCarType.getText().toString())) {
      showToast("请选择车辆类型!");
      return;
    }

    if (TextUtils.isEmpty(editCarNumber.getText().toString())) {
      showToast("请输入车牌号!");
      return;
    }
    if (!isValidPlateNumber(editCarNumber.getText().toString())) {
      showToast("请输入正确的车牌号!");
      return;
    }

    // The loading indicator is hidden by updateCarInfo's callback or by the error consumer below.
    showLoading();

    if (TextUtils.isEmpty(carPhotoPath) && TextUtils.isEmpty(driveLicensePath) &&
        TextUtils.isEmpty(operatePath) && TextUtils.isEmpty(checkPeriodPath)) {
      updateCarInfo();
    } else {
      // Runs only when at least one photo path was picked in this session; each picked path is run
      // through f.a(getContext()).c(...) on the io scheduler and replaced by the absolute path of
      // the returned file, then updateCarInfo runs on the main thread. Paths left empty are
      // sent as they are.
      requestDisposable = Observable.just(new Object()).subscribeOn(Schedulers.io()).map(new Function<Object, Object>() {
        @Override
        public Object apply(Object o) throws Exception {
          // 车辆照片
          if (!TextUtils.isEmpty(carPhotoPath)) {
            // The field is overwritten on the io thread and read afterwards on the main thread by
            // updateCarInfo.
            carPhotoPath = f.a(getContext()).c(carPhotoPath).getAbsolutePath();
          }
          // 行驶证照片
          if (!TextUtils.isEmpty(driveLicensePath)) {
            driveLicensePath = f.a(getContext()).c(driveLicensePath).getAbsolutePath();
          }
          // 营运证照片
          if (!TextUtils.isEmpty(operatePath)) {
            operatePath = f.a(getContext()).c(operatePath).getAbsolutePath();
          }
          // 年检照片
          if (!TextUtils.isEmpty(checkPeriodPath)) {
            checkPeriodPath = f.a(getContext()).c(checkPeriodPath).getAbsolutePath();
          }
          return o;
        }
      })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
              updateCarInfo();
              requestDisposable = null;
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
              // A picked photo that cannot be read: nothing is submitted.
              hideLoading();
              showToast("更新资料失败");
              requestDisposable = null;
            }
          });
    }
  }

  private void updateCarInfo() {
    String carNum = editCarNumber.getText().toString();
    String carModel = editCarType.getText().toString();
    String carLoad = editCarLoad.getText().toString();
    DriverProfileApi api = new DriverProfileApi();
    // The size arguments go in the order height, width, length; empty photo paths are passed
    // through for slots not picked this session.
    api.editCarProfile(carInfo.getPhone(), carNum, carModel, carHeight,
        carWidth, carLength, carLoad, carPhotoPath, driveLicensePath, checkPeriodPath, operatePath)
        .setCallback(new ResponseCallback<ListResponse>() {
          @Override
          public void onResponse(ListResponse response) {
            hideLoading();
            if (response.isSuccess()) {
              showToast(TextUtils.isEmpty(response.getMsg()) ? "更新资料成功" : response.getMsg());
            } else {
              showToast(TextUtils.isEmpty(response.getMsg()) ? "更新资料失败" : response.getMsg());
            }
            // The profile is reloaded after both success and failure so the fields show server
            // data; the picked path fields are not cleared here.
            onInitData();
          }
        })
        .execute(this);
  }

  private void showCarInfoPicker() {
    // A new popup is built on every call, and its listener depends on useCarTypeList at that
    // moment.
    final OptionPopupWindow menuWindow = new OptionPopupWindow(getActivity());
    menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

      @Override
      public void onDismiss() {
        // 当popupWindow消失时恢复原样
        setBackgroundAlpha(1f);
      }
    });
    if (useCarTypeList) {
      menuWindow.setItems(carTypes);
      menuWindow.setOnOptionSelectedListener(new OptionPopupWindow.OnOptionSelectedListener() {
        @Override
        public void onOptionSelected(int position, String option) {
          editCarType.setText(option);
        }
      });
    } else {
      menuWindow.setItems(carSizes);
      menuWindow.setOnOptionSelectedListener(new OptionPopupWindow.OnOptionSelectedListener() {
        @Override
        public void onOptionSelected(int position, String option) {
          if (option.equals("自定义")) {
            openCustomCarSize();
          } else {
            applyCarSize(position, option);
          }
        }
      });
    }
    // The window is dimmed before the popup is shown, and the dismiss listener restores it.
    setBackgroundAlpha(0.5f);
    menuWindow.showAtLocation(llContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

  private void openCustomCarSize() {
    // Passing the fragment in ActivityHolder with customSizeRequestCode lets the result come back
    // through this fragment's onActivityResult.
    ServiceRegistry.getService("party").navigate("party", "custom_car_size", new ActivityHolder(this),
        customSizeRequestCode,
        new Bundle());
  }

  public void setBackgroundAlpha(float bgAlpha) {
    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
    lp.alpha = bgAlpha; //0.0-1.0
    // An exact comparison works because callers pass only 1f or 0.5f; full opacity also clears the
    // dim flag.
    if (bgAlpha == 1) {
      getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    } else {
      getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    getActivity().getWindow().setAttributes(lp);
  }

  private void applyCarSize(int index, String selected) {
    // The "*" is escaped because split takes a regex: "6.2*2.0*2.0" gives 6.2, 2.0 and 2.0. Any
    // split that does not give three parts leaves the fields and the text unchanged.
    String[] sizes = selected.split("\\*");
    if (sizes != null && sizes.length == 3) {
      carLength = sizes[0];
      carWidth = sizes[1];
      carHeight = sizes[2];
      String size = String.format(
          getString(R.string.car_size),
          carLength, carWidth, carHeight);
      editCarSize.setText(size);
    }
  }

  /**
   * The bindings use R2 ids, while the comparisons below use R ids.
   */
  @OnClick({R2.id.edit_car_size, R2.id.edit_car_type,
      R2.id.ll_upload_car_photo, R2.id.ll_upload_drive_license, R2.id.ll_upload_check_period,
      R2.id.ll_upload_operate, R2.id.button_car_info_commit})
  public void onViewClicked(View view) {
    // Taps refused by isClickAllowed are dropped. Type, size and commit work without the service,
    // but the photo slots need uploadService to be connected.
    if (isClickAllowed()) {
      int id = view.getId();
      if (id == R.id.edit_car_type) {
        useCarTypeList = true;
        showCarInfoPicker();
      } else if (id == R.id.edit_car_size) {
        useCarTypeList = false;
        showCarInfoPicker();
      } else if (id == R.id.button_car_info_commit) {
        submitCarInfo();
      } else if (uploadService == null) {

      } else if (id == R.id.ll_upload_car_photo) {
        try {
          // Sends the slot's type key; onEvent later matches the event key against the same
          // constants. A RemoteException is only printed.
          uploadService.setPluginPath(carPhotoType);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      } else if (id == R.id.ll_upload_drive_license) {
        try {
          uploadService.setPluginPath(driveLicenseType);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      } else if (id == R.id.ll_upload_check_period) {
        try {
          uploadService.setPluginPath(checkPeriodType);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      } else if (id == R.id.ll_upload_operate) {
        try {
          uploadService.setPluginPath(operateType);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Swaps the placeholder text for the image view in one slot.
   */
  private void showUploadedImage(SimpleDraweeView imageView, TextView textView) {
    imageView.setVisibility(View.VISIBLE);
    textView.setVisibility(View.GONE);
  }

  @Override
  public void onEvent(BusEvent event) {
    // Events of another type, events that are not ImagePickedEvent, and unmatched keys are
    // ignored; a match stores the local path and shows it at once.
    if (event.getType() == 8193) {
      if (event instanceof ImagePickedEvent) {
        if (TextUtils.equals(carPhotoType, ((ImagePickedEvent) event).getKey())) {
          showUploadedImage(ivCarPhoto, tvUploadCarPhoto);
          carPhotoPath = ((ImagePickedEvent) event).getPath();
          ImageLoader.getInstance().display(carPhotoPath, ivCarPhoto);
        } else if (TextUtils.equals(driveLicenseType, ((ImagePickedEvent) event).getKey())) {
          showUploadedImage(ivDriveLicense, tvUploadDriveLicense);
          driveLicensePath = ((ImagePickedEvent) event).getPath();
          ImageLoader.getInstance().display(driveLicensePath, ivDriveLicense);
        } else if (TextUtils.equals(checkPeriodType, ((ImagePickedEvent) event).getKey())) {
          showUploadedImage(ivCheckPeriod, tvUploadCheckPeriod);
          checkPeriodPath = ((ImagePickedEvent) event).getPath();
          ImageLoader.getInstance().display(checkPeriodPath, ivCheckPeriod);
        } else if (TextUtils.equals(operateType, ((ImagePickedEvent) event).getKey())) {
          showUploadedImage(ivOperate, tvUploadOperate);
          operatePath = ((ImagePickedEvent) event).getPath();
          ImageLoader.getInstance().display(operatePath, ivOperate);
        }
      }
    }
  }
}
