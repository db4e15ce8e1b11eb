/*
 * Login screen. Text watchers keep the typed phone and password in fields, and the login button is
 * enabled only while both are non-empty. On login it validates the inputs, then calls the account
 * API. On success it stores a UserInfo with a cookie header built from the cookie store,
 * reinitialises the session, posts a BootMessage and asks the boot service for the main screen.
 * The register and forgot-password links open their fragments in a container activity.
 */
package com.brabevio.huolhw.party.feature;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.chaychan.viewlib.PowerfulEditText;
import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.core.bus.EventBus;
import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.abc.network.cookie.CookieStore;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.demo.base.utils.CommonUtils;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.update.UpdatePresenter;
import com.brabevio.huolhw.api.account.AccountApi;
import com.brabevio.huolhw.base.cache.db.UserInfoDao;
import com.brabevio.huolhw.base.cache.UserInfo;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.base.plugin.BootMessage;
import com.brabevio.huolhw.driver.R;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;
import com.brabevio.huolhw.party.feature.passwd.ForgetPasswd1Fragment;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class LoginFragment extends AbsFragment {
    @BindView(R.id.ev_username)
    EditText evUsername;
    @BindView(R.id.ev_passwd)
    PowerfulEditText evPasswd;
    @BindView(R.id.ev_passwd_find)
    TextView evPasswdFind;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;

    Unbinder unbinder;

    /**
     * Mirrors of the two inputs, set only by the text-changed callbacks. Both start null, which
     * TextUtils.isEmpty treats as empty.
     */
    private String username;
    private String password;

    private UpdatePresenter updatePresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.party_fragment_login;
    }

    @Override
    protected void onInitView(View rootView) {
        updatePresenter = new UpdatePresenter(this.getContext());
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void onInitData() {
        // Stored cookies are dropped first, so the header saved after a successful login is built
        // from cookies set after this point.
        CookieStore.getInstance().clear();
        // Prefill the form with the last saved account's phone; the password is typed again
        if (UserInfoDao.findLatest() != null) {
            UserInfo latest = UserInfoDao.findLatest();
            evUsername.setText(latest.getUserName());
        }
    }

    @OnTextChanged(value = 2131492970, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onUserNamechanged(Editable text) {
        username = text.toString();
        // Recomputed on each edit of either field, using the other field's last value. Typing a
        // username while the password is still null or empty keeps the button disabled.
        btnLogin.setEnabled(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password));
    }

    @OnTextChanged(value = 2131492966, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPasswdchanged(Editable text) {
        password = text.toString();
        btnLogin.setEnabled(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password));
    }

    @Override
    protected void onResumeDelayed() {
        super.onResumeDelayed();
        if (UserSession.isUpdateAvailable())
            updatePresenter.showUpdate(UserSession.getUpdateInfo());
    }

    @Override
    public boolean isPreloadEnabled() {
        // Besides returning true, this asks the boot service to run its finishApp route with this
        // fragment as holder, request code -1 and an empty bundle, every time it is queried.
        ServiceRegistry.getService("boot").navigate("boot", "finishApp", new ActivityHolder(this), -1, new Bundle());
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({2131492908, 2131492911, 2131492969})
    public void onViewClicked(View view) {
        // All three clickable views arrive here, and the branches tell them apart by view id.
        if (isClickAllowed()) {
            if (view.getId() == R.id.btn_login) {
                // Checks run in order and stop at the first failure: empty fields, then phone
                // format, then password length 6 to 20 inclusive. A 5-character password, for
                // example, shows the length toast and sends no request.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    showToast("账号和密码不能为空");
                } else if (!CommonUtils.isValidPhone(username)) {
                    showToast("请输入正确的手机号码");
                } else if (password.length() < 6 || password.length() > 20) {
                    showToast("请输入6-20位密码");
                } else {
                    showLoading();
                    new AccountApi().login(username, password).setCallback(new ResponseCallback<ListResponse>() {
                        @Override
                        public void onResponse(ListResponse response) {
                            hideLoading();
                            if (response.isSuccess()) {
                                UserInfo userInfo = new UserInfo();
                                userInfo.setPasswd(password);
                                userInfo.setUserName(username);
                                userInfo.setLoginStatus(true);
                                try {
                                    // Cookies for the base URL are joined as name=value pairs
                                    // separated by "; ", so cookies a=1 and b=2 give "a=1; b=2".
                                    // The result is saved as the user's token.
                                    StringBuilder cookieHeader = new StringBuilder("");
                                    List<Cookie> cookies = CookieStore.getInstance().loadForRequest(HttpUrl.parse(ServerConfig.INSTANCE.getBaseUrl()));
                                    if (cookies != null) {
                                        for (Cookie cookie : cookies) {
                                            if (cookieHeader.length() > 0)
                                                cookieHeader.append("; ");
                                            cookieHeader.append(cookie.name() + "=" + cookie.value());
                                        }
                                    }
                                    userInfo.setToken(cookieHeader.toString());
                                    UserInfoDao.save(userInfo);
                                    // The user is saved before UserSession.init and the
                                    // BootMessage event, in that order. An exception at any step
                                    // skips the rest of this block, but the navigation below still
                                    // runs.
                                    UserSession.init();
                                    EventBus.getInstance().onEvent(new BootMessage());
                                } catch (Exception e) {
                                }
                                ServiceRegistry.getService("boot").navigate("boot", "goMain", new ActivityHolder(LoginFragment.this), -1, new Bundle());
                            } else {
                                // A null or empty server message falls back to a generic
                                // login-failed toast.
                                showToast(TextUtils.isEmpty(response.getMsg()) ? "登录失败" : response.getMsg());
                            }
                        }
                    }).execute(this);
                }
            } else if (view.getId() == R.id.btn_register) {
                // Register and password reset open in FragmentContainerActivity with an empty
                // bundle and request code -1.
                FragmentContainerActivity.startFragmentForResult(new ActivityHolder(this), RegisterFragment.class, new Bundle(), -1);
            } else if (view.getId() == R.id.ev_passwd_find) {
                FragmentContainerActivity.startFragmentForResult(new ActivityHolder(this), ForgetPasswd1Fragment.class, new Bundle(), -1);
            }
        }
    }

}
