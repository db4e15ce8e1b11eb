/*
 * A password-change screen for the stored user. Views are bound in onInitView, and the button
 * click checks the three fields locally before any request is sent. The user is taken from
 * UserInfoDao.findLatest(): if there is none, the user is routed to logout, otherwise a modify
 * request is sent with the driver id. On success the shared handler posts a one-second delayed
 * logout and finish, and onDestroyView cancels that task if the view goes first.
 */
package com.brabevio.huolhw.party.feature.passwd;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.app.BaseActivity;
import com.brabevio.demo.base.config.TitleBarView;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.huolhw.api.driver.DriverApi;
import com.brabevio.huolhw.base.cache.UserInfo;
import com.brabevio.huolhw.base.cache.db.UserInfoDao;
import com.brabevio.huolhw.driver.R;
import com.brabevio.huolhw.model.ListResponse;

public class ChangePasswordFragment extends AbsFragment{


    @BindView(R.id.toolbar)
    CommToolbar toolbar;
    @BindView(R.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    @BindView(R.id.edit_old_password)
    EditText editOldPassword;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.edit_confirm_new_password)
    EditText editConfirmNewPassword;
    @BindView(R.id.button_change_password)
    Button buttonChangePassword;
    /**
     * Kept from bind() in onInitView so onDestroyView can release the same bindings.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.party_fragment_change_password;
    }

    @Override
    protected void onInitView(View contentView) {
        // Binding must come first, because toolbarWrapper on the next line stays null until this
        // call fills it.
        unbinder = ButterKnife.bind(this, contentView);
        TitleBarView titleBarView = new StatusBarHelper(toolbarWrapper).build();
        setTitleBar(titleBarView);
        // The title bar's back action closes the whole host activity, not just this fragment.
        setupTitleBar("密码修改", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The handler exists only after a successful response, hence the null check. Clearing its
        // queue stops the delayed logout from calling getActivity() after the view is gone.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick(R.id.button_change_password)
    public void onViewClicked() {
        // Returns early when the base class rejects the click, before any field is read.
        if(!isClickAllowed()){
            return;
        }
        String oldPasswd = editOldPassword.getText().toString();
        String newPasswd = editNewPassword.getText().toString();
        String newPasswdAgain = editConfirmNewPassword.getText().toString();

        if (TextUtils.isEmpty(oldPasswd)) {
            showToast("请输入旧密码哦~");
            return;
        }
        if (TextUtils.isEmpty(newPasswd)) {
            showToast("请输入新密码哦~");
            return;
        }

        // Only the new password gets a length check, inclusive at both ends: 5 characters are
        // rejected, while 6 and 20 pass. The old password only has to be non-empty.
        if(newPasswd.length() < 6 || newPasswd.length() > 20){
            showToast("请输入6-20位密码");
            return;
        }

        // The confirmation is checked only after the new password passes. It must match exactly,
        // so "abc123" and "ABC123" are treated as different.
        if (TextUtils.isEmpty(newPasswdAgain)) {
            showToast("请输入确认新密码哦~");
            return;
        }
        else if (!newPasswd.equals(newPasswdAgain)){
            showToast("两次输入新密码不一致哦~");
            return;
        }

        // With no stored user, no request is sent. The toast and the logout route use the static
        // current activity, not this fragment.
        UserInfo user = UserInfoDao.findLatest();
        if(user == null){
            Toast.makeText(BaseActivity.currentActivity, "您还没有登录哦~", Toast.LENGTH_SHORT).show();
            ServiceRegistry.getService("boot")
                    .navigate("boot", "logOut", new ActivityHolder(BaseActivity.currentActivity), -1, new Bundle());
            return;
        }

        // The numeric driver id becomes a string for the API. The confirmation value is sent along
        // with the new password on the next line.
        String driverId = String.valueOf(user.getDriverId());
        new DriverApi().modifyPassword(driverId, oldPasswd, newPasswd, newPasswdAgain)
                .setCallback(new ResponseCallback<ListResponse>() {
                    @Override
                    public void onResponse(ListResponse response) {
                        if(response.isSuccess()){
                            showToast("修改成功");
                            // Created only on success and kept in the field so onDestroyView can
                            // cancel the 1000 ms task below.
                            handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ServiceRegistry.getService("boot")
                                            .navigate("boot", "logOut", new ActivityHolder(ChangePasswordFragment.this), -1, new Bundle());
                                    // Logout navigation is requested before the host activity is
                                    // finished.
                                    getActivity().finish();
                                }
                            }, 1000);
                        }
                        else{
                            // On failure the server's message is shown as is, with no fallback
                            // text.
                            showToast(response.getMsg());
                        }
                    }
                })
                .execute(this);
    }

    private Handler handler;
}
