/*
 * Lets the user view and edit a driver profile (name, ID number, company name, company phone, a
 * head image and a photo), then send it to the server. On load it fetches the profile through
 * DriverProfileApi, fills the inputs and image views, and writes the head picture URL and uuid
 * into the cached session user. Edits reach the four string fields through after-text-changed
 * callbacks, and picked images arrive as bus events that store local paths. Submit checks the ID
 * number, passes any picked image paths through a background step, posts everything, then fetches
 * the profile again. Tapping either image sends a slot key to the bound CommService; binding
 * happens in onResumeDelayed and is released in onPause.
 */
package com.brabevio.huolhw.party.feature;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.brabevio.abc.core.bus.BusEvent;
import com.brabevio.abc.core.bus.BusListener;
import com.brabevio.abc.core.bus.EventBus;
import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.PluginService;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.imageview.CircleImageView;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.demo.base.image.ImageLoader;
import com.brabevio.demo.base.utils.CommonUtils;
import com.brabevio.huolhw.base.cache.UserInfo;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.base.cache.db.UserInfoDao;
import com.brabevio.huolhw.base.feature.image.ImagePickedEvent;
import com.brabevio.huolhw.base.plugin.CommService;
import com.brabevio.huolhw.model.DataResponse;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;
import com.brabevio.huolhw.driver.profile.DriverProfileApi;
import com.brabevio.huolhw.driver.profile.model.DriverInfo;
import com.brabevio.huolhw.party.R;
import com.brabevio.huolhw.party.R2;

import d.a.a.f;

public class UserInfoFragment extends AbsFragment implements BusListener {

    @BindView(R2.id.toolbar)
    CommToolbar toolbar;
    @BindView(R2.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R2.id.ev_username)
    EditText evUsername;
    @BindView(R2.id.ev_idcard)
    EditText evIdcard;
    @BindView(R2.id.ev_company_name)
    EditText evCompanyName;
    @BindView(R2.id.ev_company_phone)
    EditText evCompanyPhone;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;

    /**
     * Set in onInitView and released in onDestroyView; unbinding nulls every bound view field, so
     * any view access after onDestroyView would hit null.
     */
    Unbinder unbinder;
    /**
     * Latest profile from a successful fetch; while it is null, populateFields does nothing.
     */
    private DriverInfo driverInfo;

    /**
     * Copies of the four inputs, refreshed after every edit, including the setText calls in
     * populateFields; submitUserInfo sends these, and a field never set stays null.
     */
    private String userName;
    private String idCard;
    private String companyName;
    private String companyPhone;

    /**
     * Local paths from picked images; null or empty means no new image for that slot. After the
     * background step in onViewClicked they hold the absolute path of the returned file instead.
     */
    private String headPath;
    private String photoPath;

    /**
     * Null until onServiceConnected and reset in onPause and onServiceDisconnected; both image
     * click handlers skip the call while it is null.
     */
    private PluginService remoteService = null;
    /**
     * Holds what bindService returned, so onPause unbinds only after a bind that reported success.
     */
    private boolean serviceBound = false;

    @Override
    protected int getLayoutId() {
        return R.layout.party_fragment_userinfo;
    }

    @Override
    protected void onInitView(View view) {
        unbinder = ButterKnife.bind(this, view);
        setTitleBar(new StatusBarHelper(toolbarWrapper).build());
        // The toolbar's back action finishes the whole hosting activity.
        setupTitleBar("完善个人信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * On connect the binder becomes a PluginService proxy; on disconnect the proxy is dropped so
     * later image clicks skip the remote call.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            remoteService = PluginService.Stub.asInterface(service);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            remoteService = null;

        }
    };

    @Override
    protected void onResumeDelayed() {
        super.onResumeDelayed();
        // Runs on every delayed resume and pairs with the unbind in onPause; BIND_AUTO_CREATE
        // starts CommService if it is not already running.
        serviceBound = getContext().bindService(new Intent(getContext(), CommService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here because onServiceDisconnected is not delivered for an unbind the client
        // asks for itself.
        remoteService = null;
        if (serviceBound)
            getContext().unbindService(serviceConnection);
        serviceBound = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 8193 is the event type carrying picked images
        EventBus.getInstance().register(8193, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same event type registered in onCreate, and disposes a background image
        // step still in flight so its callbacks never reach a destroyed fragment.
        EventBus.getInstance().unregister(8193, this);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onInitData() {
        // Every response path hides the indicator again; submitUserInfo calls this method after
        // each response.
        showLoading();
        new DriverProfileApi().fetchProfile().setCallback(new ResponseCallback<DataResponse<DriverInfo>>() {
            @Override
            public void onResponse(DataResponse<DriverInfo> response) {
                hideLoading();
                // A success flag alone is not enough: the payload must also be a DriverInfo. On
                // failure the server message is shown, or a fixed fallback text when that message
                // is empty.
                if (response.isSuccess() && response.getMessage() instanceof DriverInfo) {
                    driverInfo = response.getMessage();
                    populateFields();
                } else {
                    showToast(TextUtils.isEmpty(response.getMsg()) ? "查询用户资料失败" : response.getMsg());
                }
            }
        }).execute(this);
    }

    /**
     * setText fires the bound text watchers, so userName, idCard, companyName and companyPhone
     * take the fetched values without any typing. Image paths are relative and get the server base
     * URL prepended; an empty path leaves that image view unchanged.
     */
    private void populateFields() {
        if (driverInfo != null) {
            evUsername.setText(driverInfo.getUsername());
            evIdcard.setText(driverInfo.getIdnumber());
            evCompanyName.setText(driverInfo.getCarcompany());
            evCompanyPhone.setText(driverInfo.getCarlinkmantel());
            if (!TextUtils.isEmpty(driverInfo.getTouxiangPath()))
                ImageLoader.getInstance().display(ServerConfig.INSTANCE.getBaseUrl() + driverInfo.getTouxiangPath(), ivHead);
            if (!TextUtils.isEmpty(driverInfo.getZhaopianPath()))
                ImageLoader.getInstance().display(ServerConfig.INSTANCE.getBaseUrl() + driverInfo.getZhaopianPath(), ivPhoto);
            // The head URL and uuid go into the cached user, which is saved through UserInfoDao
            // before UserSession.init runs.
            if (UserSession.getUserInfo() != null) {
                UserInfo sessionUser = UserSession.getUserInfo();
                sessionUser.setHeadPic(ServerConfig.INSTANCE.getBaseUrl() + driverInfo.getTouxiangPath());
                sessionUser.setUuid(driverInfo.getUuid());
                UserInfoDao.save(sessionUser);
                UserSession.init();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Each handler stores the whole field text after every change; an emptied field becomes ""
     * rather than null.
     */
    @OnTextChanged(value = R2.id.ev_username, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onUserNameChanged(Editable editable) {
        userName = editable.toString();
    }

    @OnTextChanged(value = R2.id.ev_idcard, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onIdCardChanged(Editable editable) {
        idCard = editable.toString();
    }

    @OnTextChanged(value = R2.id.ev_company_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onCompanyNameChanged(Editable editable) {
        companyName = editable.toString();
    }

    @OnTextChanged(value = R2.id.ev_company_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onCompanyPhoneChanged(Editable editable) {
        companyPhone = editable.toString();
    }


    @OnClick(R2.id.btn_submit)
    public void onViewClicked() {
        // isClickAllowed gates repeated taps before any validation or network work starts.
        if (!isClickAllowed())
            return;
        // The ID number is checked only when non-empty: an empty ID passes straight to submission,
        // while a non-empty value that fails isValidIdCard stops here with a toast.
        if (!TextUtils.isEmpty(idCard) && !CommonUtils.isValidIdCard(idCard)) {
            showToast("请输入正确的身份证号");
        } else {
            showLoading();
            // With no picked image the profile is posted at once; otherwise the paths go through
            // the background step first.
            if (TextUtils.isEmpty(photoPath) && TextUtils.isEmpty(headPath)) {
                submitUserInfo();
            } else {
                // compress the picked images in the background, then submit on the main thread
                disposable = Observable.just(new Object()).subscribeOn(Schedulers.io()).map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // Each path is replaced only when set; the item passes through unchanged,
                        // since results travel through the fields.
                        if (!TextUtils.isEmpty(photoPath))
                            photoPath = f.a(getContext()).c(photoPath).getAbsolutePath();
                        if (!TextUtils.isEmpty(headPath))
                            headPath = f.a(getContext()).c(headPath).getAbsolutePath();
                        return o;

                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object path) throws Exception {
                        // Cleared after use so onDestroy finds nothing left to dispose.
                        submitUserInfo();
                        disposable = null;

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A picked image that cannot be read: nothing is submitted.
                        hideLoading();
                        showToast("更新资料失败");
                        disposable = null;
                    }
                });
            }
        }
    }

    /**
     * The in-flight background image step, or null when none is running.
     */
    Disposable disposable;

    /**
     * Sends the logged-in account name from UserSession together with the current field values and
     * image paths. Any response hides loading, shows the server message or a fallback, and then
     * calls onInitData, which shows loading again and refills the form from the server.
     */
    private void submitUserInfo() {
        new DriverProfileApi().editProfile(UserSession.getUserName(), userName, idCard, companyName, companyPhone, headPath, photoPath).setCallback(new ResponseCallback<ListResponse>() {
            @Override
            public void onResponse(ListResponse response) {
                hideLoading();
                if (response.isSuccess()) {
                    showToast(TextUtils.isEmpty(response.getMsg()) ? "更新资料成功" : response.getMsg());
                } else {
                    showToast(TextUtils.isEmpty(response.getMsg()) ? "更新资料失败" : response.getMsg());
                }
                onInitData();
            }
        }).execute(this);
    }

    @Override
    public void onEvent(BusEvent event) {
        // Skips any other event type and any event that is not an ImagePickedEvent; keys other
        // than "head" and "photo" are ignored. The view shows the local path right away, before
        // anything is uploaded.
        if (event.getType() != 8193 || !(event instanceof ImagePickedEvent))
            return;
        if (TextUtils.equals("head", ((ImagePickedEvent) event).getKey())) {
            headPath = ((ImagePickedEvent) event).getPath();
            ImageLoader.getInstance().display(((ImagePickedEvent) event).getPath(), ivHead);
        } else if (TextUtils.equals("photo", ((ImagePickedEvent) event).getKey())) {
            photoPath = ((ImagePickedEvent) event).getPath();
            ImageLoader.getInstance().display(((ImagePickedEvent) event).getPath(), ivPhoto);
        }
    }

    /**
     * Sends the "head" key, the same key onEvent matches; with no connected service the tap does
     * nothing, and a RemoteException is only printed.
     */
    @OnClick(R2.id.iv_head)
    public void onIvHeadClicked() {
        if (!isClickAllowed())
            return;
        if(remoteService!=null){
            try {
                remoteService.setPluginPath("head");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as the head image, using the "photo" key.
     */
    @OnClick(R2.id.iv_photo)
    public void onIvPhotoClicked() {
        if (!isClickAllowed())
            return;
        if(remoteService!=null){
            try {
                remoteService.setPluginPath("photo");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
