/*
 * Shows a registration screen that collects a phone number, an SMS code and a password typed
 * twice, and sends them to the server. Text watchers copy each field into a string field, and
 * onViewClicked reads those copies. The code button asks for a registration SMS and starts a
 * countdown. The register button validates the input locally, then chains three requests, each
 * started only from the previous one's success callback. The CountdownHelper drives the code
 * button's label and enabled state through onCountdownTick and onCountdownFinished, and follows
 * the fragment's resume, pause and destroy-view callbacks.
 */
package com.brabevio.huolhw.party.feature;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.chaychan.viewlib.PowerfulEditText;
import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.config.TitleBarView;
import com.brabevio.demo.base.components.countdown.CountdownHelper;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.demo.base.utils.CommonUtils;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.api.account.AccountApi;
import com.brabevio.huolhw.api.driver.DriverApi;
import com.brabevio.huolhw.api.sms.SmsApi;
import com.brabevio.huolhw.driver.R;

/**
 * 注册
 */

public class RegisterFragment extends AbsFragment implements CountdownHelper.CountdownListener {
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.toolbar)
    CommToolbar toolbar;
    @BindView(R.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    @BindView(R.id.ev_username)
    EditText evUsername;
    @BindView(R.id.ev_identify_code)
    EditText evIdentifyCode;
    @BindView(R.id.btn_identify)
    Button btnIdentify;
    @BindView(R.id.ev_passwd1)
    PowerfulEditText evPasswd1;
    @BindView(R.id.ev_passwd2)
    PowerfulEditText evPasswd2;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Returned by ButterKnife.bind in onInitView; onDestroyView calls unbind on it, so binding
     * must have happened before the view is torn down.
     */
    private Unbinder unbinder;

    /**
     * Copies of the four inputs, written only by the after-text-changed handlers below. Each stays
     * null until its field is first edited, and TextUtils.isEmpty treats that null as empty.
     */
    private String userName;
    private String identifyCode;
    private String passwd1;
    private String passwd2;

    /**
     * A single helper for the fragment's lifetime; its remaining seconds decide whether
     * onUserNameChanged may re-enable the code button.
     */
    private CountdownHelper countdown = new CountdownHelper();

    @Override
    protected int getLayoutId() {
        return R.layout.party_fragment_register;
    }

    @Override
    protected void onInitView(View self) {
        // Binding comes first because the title bar setup below reads toolbarWrapper, which is
        // null until bound.
        unbinder = ButterKnife.bind(this, self);

        TitleBarView titleBarView = new StatusBarHelper(toolbarWrapper).build();
        setTitleBar(titleBarView);

        setupTitleBar("注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void onInitData() {
        // The listener is set before any countdown can start, so onCountdownTick and
        // onCountdownFinished always reach this fragment.
        countdown.setListener(this);
    }

    @Override
    protected void onResumeDelayed() {
        super.onResumeDelayed();
        // Resumes a countdown that onPause paused, so the button label keeps counting after the
        // screen returns.
        countdown.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        countdown.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views and detaches the watchers and click listeners; the
        // countdown is released only after that.
        unbinder.unbind();
        countdown.release();
    }

    @OnTextChanged(value = {R.id.ev_username},callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onUserNameChanged(Editable editable){
        this.userName = editable.toString();
        // While a countdown is running (current second not zero), editing the number must not
        // re-enable the code button; it comes back only in onCountdownFinished.
        if (0 == countdown.getRemaining()){
            // Example: with no countdown running, a number that passes isValidPhone enables the
            // button, and any other text disables it.
            btnIdentify.setEnabled( CommonUtils.isValidPhone(userName) );
        }else{
            btnIdentify.setEnabled(false);
        }
    }

    @OnTextChanged(value = {R.id.ev_identify_code},callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onIdentifyCodeChanged(Editable editable){
        this.identifyCode = editable.toString();
    }

    @OnTextChanged(value = {R.id.ev_passwd1},callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPasswd1Changed(Editable editable){
        this.passwd1 = editable.toString();
    }

    @OnTextChanged(value = {R.id.ev_passwd2},callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPasswd2Changed(Editable editable){
        this.passwd2 = editable.toString();
    }

    @OnClick({R.id.btn_identify, R.id.btn_register, R.id.tv_login})
    public void onViewClicked(View view) {
        // Every click is dropped unless isClickAllowed returns true.
        if (isClickAllowed()){
            int viewId = view.getId();
            if (viewId == R.id.btn_identify){ //获取验证码
                // An invalid number sends no request and disables the button instead.
                if( CommonUtils.isValidPhone(userName) ){

                    // The loading indicator is hidden in the callback before either branch, so it
                    // closes on success and on failure alike.
                    showLoading();
                    new com.brabevio.huolhw.sms.api.SmsApi().requestRegisterCode(userName).setCallback(new ResponseCallback<ListResponse>() {
                        @Override
                        public void onResponse(ListResponse response) {
                            hideLoading();
                            if (response.isSuccess()){
                                // The button is disabled and the countdown started only after the
                                // server reports success; on failure the button stays enabled so
                                // the user can try again.
                                btnIdentify.setEnabled(false);
                                countdown.start();
                            }else {
                                // The server's message is shown when it has one, otherwise the
                                // fixed fallback text.
                                showToast(TextUtils.isEmpty(response.getMsg())?"获取验证码失败":response.getMsg());
                            }
                        }
                    }).execute(this);

                }else{ btnIdentify.setEnabled(false); }

            }else if (viewId == R.id.btn_register){ //注册
                // Checks run in a fixed order and only the first failing one is shown: phone,
                // code, both passwords present, passwords equal, then length.
                if( !CommonUtils.isValidPhone(userName)){ //输入用户名
                    showToast("请输入正确的手机号");
                }else if (TextUtils.isEmpty(identifyCode)){ //输入验证码
                    showToast("验证码不能为空");
                }else if (TextUtils.isEmpty(passwd1) || TextUtils.isEmpty(passwd2)){ //输入密码
                    showToast("密码不能为空");
                }else if (!TextUtils.equals(passwd1,passwd2)){ //密码一致
                    showToast("两次密码输入不一致");
                }else if (passwd1.length()<6 || passwd1.length()>20){
                    showToast("请输入6-20位密码");
                }else{ //执行注册
                    // One loading indicator covers the whole three-request chain; each branch that
                    // ends the chain hides it.
                    showLoading();
                    //查询账号
                    new DriverApi().checkMobileOccupied(userName).setCallback(new ResponseCallback<ListResponse>() {
                        @Override
                        public void onResponse(ListResponse response) {

                            if (response.isSuccess()){
                                // Runs only after the mobile check succeeds. Inside the anonymous
                                // callback, RegisterFragment.this is needed to pass the fragment
                                // rather than the callback to execute.
                                new SmsApi().verifySmsCode(identifyCode, userName).setCallback(new ResponseCallback<ListResponse>() {
                                    @Override
                                    public void onResponse(ListResponse response) {
                                        if (response.isSuccess()){
                                            //校验,注册账号
                                            new AccountApi().register(userName,passwd1).setCallback(new ResponseCallback<ListResponse>() {
                                                @Override
                                                public void onResponse(ListResponse response) {
                                                    // This is the last step of the chain, so the
                                                    // indicator is hidden here for both outcomes.
                                                    hideLoading();
                                                    if (response.isSuccess()){
                                                        showSimpleDialog("注册成功", "提示", "确定", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // Confirming the success dialog closes the hosting
                                                                // activity.
                                                                getActivity().finish();
                                                            }
                                                        });
                                                    }else {
                                                        showToast(TextUtils.isEmpty(response.getMsg())?"注册失败":response.getMsg());
                                                    }
                                                }
                                            }).execute(RegisterFragment.this);

                                        }else {
                                            // The toast is shown before the indicator is hidden,
                                            // and the register request is never sent on this path.
                                            showToast(TextUtils.isEmpty(response.getMsg())?"验证码校验失败":response.getMsg());
                                            hideLoading();
                                        }
                                    }
                                }).execute(RegisterFragment.this);
                            }else{
                                hideLoading();
                                showToast(TextUtils.isEmpty(response.getMsg())?"查询失败":response.getMsg());
                            }
                        }
                    }).execute(this);

                }
            }else if (viewId == R.id.tv_login){
                // The login link only closes the activity.
                getActivity().finish();
            }
        }
    }

    @Override
    public void onCountdownTick(int currentSecond) {
        // Disabled on every tick so the button cannot be pressed mid-countdown. Example: a current
        // second of 45 is shown as "45s".
        btnIdentify.setEnabled(false);
        btnIdentify.setText(String.format("%ds",currentSecond));
    }

    @Override
    public void onCountdownFinished() {
        // Re-enabled whether or not the current number is valid; the next edit of the number sets
        // the state again through onUserNameChanged.
        btnIdentify.setEnabled(true);
        btnIdentify.setText("重新获取");
    }
}
