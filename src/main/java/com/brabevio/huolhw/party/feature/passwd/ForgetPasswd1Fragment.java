/*
 * The first step of a password reset: the user enters a phone number and an SMS code. The identify
 * button requests a code and, on success, starts countdownHelper, whose tick and finish callbacks
 * drive the button's label and enabled state. Submit verifies the code, then opens
 * ForgetPasswd2Fragment for a result with the number and code. A RESULT_OK from that step closes
 * this activity too. The countdown is paused in onPause, resumed in onResumeDelayed and released
 * with the view.
 */
package com.brabevio.huolhw.party.feature.passwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.demo.base.components.countdown.CountdownHelper;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.demo.base.config.TitleBarView;
import com.brabevio.demo.base.utils.CommonUtils;
import com.brabevio.huolhw.driver.R;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.sms.api.SmsApi;

public class ForgetPasswd1Fragment extends AbsFragment implements CountdownHelper.CountdownListener{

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

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    Unbinder unbinder;
    /**
     * Both values are cached from the text-change callbacks rather than read from the fields, so
     * they stay null until the user first edits each field.
     */
    private String userName;
    private String identifyCode;
    /**
     * Sent when the second step is started, and matched in onActivityResult to recognise its
     * reply.
     */
    private final int requestCode = 0x11;
    @Override
    protected int getLayoutId() {
        return R.layout.party_fragment_passwd_forget1;
    }

    @Override
    protected void onInitView(View contentView) {
        unbinder = ButterKnife.bind(this, contentView);
        TitleBarView titleBarView = new StatusBarHelper(toolbarWrapper).build();
        setTitleBar(titleBarView);

        setupTitleBar("忘记密码", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

    }



    @Override
    protected void onInitData() {
        // The listener is registered here, after the views are bound, because the tick and finish
        // callbacks write to btnIdentify.
        countdownHelper.setListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // countdownHelper is a field that outlives the view, so it is released along with the
        // bindings when the view is torn down.
        countdownHelper.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching request code with RESULT_OK closes the activity. If the second step is
        // cancelled, the user stays here.
        if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK){
            getActivity().finish();
        }
    }

    @OnTextChanged(value = R.id.ev_username, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onUserNameChanged(Editable e){
        userName = e.toString();
        // The button follows the phone number's validity only when nothing remains on the
        // countdown. While it runs, the button stays disabled whatever the user types.
        if(countdownHelper.getRemaining() == 0){
            btnIdentify.setEnabled(CommonUtils.isValidPhone(userName));
        }
        else{
            btnIdentify.setEnabled(false);
        }
    }

    @OnTextChanged(value = R.id.ev_identify_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onIdentifyCodeChanged(Editable e){
        identifyCode = e.toString();
    }


    @OnClick({R.id.btn_identify, R.id.btn_submit})
    public void onViewClicked(View view) {
        if (!isClickAllowed())
            return;
        int viewId = view.getId();
        if (viewId == R.id.btn_identify) {
                // An invalid number just disables the button, with no toast. Loading is shown only
                // when a request is actually sent.
                if(CommonUtils.isValidPhone(userName)){
                    showLoading();
                    new SmsApi().requestPasswordResetCode(userName)
                            .setCallback(new ResponseCallback<ListResponse>() {
                                @Override
                                public void onResponse(ListResponse response) {
                                    hideLoading();
                                    // On success the button is disabled before the countdown
                                    // starts, so it cannot be pressed again before the first tick
                                    // arrives.
                                    if(response.isSuccess()){
                                        btnIdentify.setEnabled(false);
                                        countdownHelper.start();
                                    }
                                    else{
                                        // An empty server message is replaced by a local fallback
                                        // text. The same pattern is used for code verification
                                        // below.
                                        showToast(TextUtils.isEmpty(response.getMsg())?"获取验证码失败":response.getMsg());
                                    }
                                }
                            })
                            .execute(this);
                }
                else{
                    btnIdentify.setEnabled(false);
                }
        } else if (viewId == R.id.btn_submit) {
                // The number is checked again here, because the submit button is enabled whatever
                // the input is.
                if(!CommonUtils.isValidPhone(userName)){
                    showToast("请输入正确的手机号");
                    return;
                }
                if(TextUtils.isEmpty(identifyCode)){
                    showToast("验证码不能为空");
                    return;
                }
                //校验验证码
                showLoading();
                // The fully qualified name selects the SmsApi in the api.sms package, which is a
                // different class from the imported one used for requesting codes.
                new com.brabevio.huolhw.api.sms.SmsApi().verifySmsCode(identifyCode, userName)
                        .setCallback(new ResponseCallback<ListResponse>() {
                            @Override
                            public void onResponse(ListResponse response) {
                                hideLoading();
                                if(response.isSuccess()){
                                    Bundle data = new Bundle();
                                    data.putString("userName", userName);
                                    data.putString("identifyCode", identifyCode);
                                    // The number and code are passed under the keys userName and
                                    // identifyCode. The result comes back through onActivityResult
                                    // with requestCode.
                                    FragmentContainerActivity.startFragmentForResult(new ActivityHolder(ForgetPasswd1Fragment.this), ForgetPasswd2Fragment.class, data, requestCode);
                                }
                                else{
                                    showToast(TextUtils.isEmpty(response.getMsg())?"验证码校验失败":response.getMsg());
                                }
                            }
                        }).execute(this);
        }
    }

    @Override
    protected void onResumeDelayed() {
        super.onResumeDelayed();
        // Paired with the pause in onPause, so the countdown is held while the fragment is not in
        // the foreground.
        countdownHelper.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        countdownHelper.pause();
    }

    /**
     * Initialised when the fragment is constructed, so it already exists when onInitData registers
     * the listener.
     */
    CountdownHelper countdownHelper = new CountdownHelper();

    @Override
    public void onCountdownTick(int rest) {
        btnIdentify.setEnabled(false);
        // The remaining count becomes a seconds label: rest 42 shows "42s". The button is disabled
        // again on every tick.
        btnIdentify.setText(String.format("%ds", rest));
    }

    @Override
    public void onCountdownFinished() {
        btnIdentify.setEnabled(true);
        // Re-enabled even if the current number is invalid. A later edit to the number re-applies
        // the validity check.
        btnIdentify.setText("重新获取");
    }
}
