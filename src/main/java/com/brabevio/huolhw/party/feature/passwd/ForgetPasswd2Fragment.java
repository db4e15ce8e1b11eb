/*
 * Collects a new password twice, checks it locally, and asks the account API to reset the password
 * for the phone-number account passed in the fragment arguments under "userName". The ButterKnife
 * binding made in onInitView connects three things: each field's after-text-changed callback
 * caches its text in passwd1 or passwd2, and the submit click validates those cached strings. A
 * successful reset shows a dialog, and confirming it ends the host activity with RESULT_OK. A
 * failure shows the server's message or a default one.
 */
package com.brabevio.huolhw.party.feature.passwd;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.chaychan.viewlib.PowerfulEditText;
import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.demo.base.utils.CommonUtils;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.api.account.AccountApi;
import com.brabevio.huolhw.driver.R;

public class ForgetPasswd2Fragment extends AbsFragment {

    @BindView(R.id.toolbar)
    CommToolbar toolbar;
    @BindView(R.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    @BindView(R.id.ev_passwd1)
    PowerfulEditText evPasswd1;
    @BindView(R.id.ev_passwd2)
    PowerfulEditText evPasswd2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Last text seen in each field. These stay null until a field is edited, and the emptiness
     * check treats null the same as an empty string.
     */
    private String passwd1;
    private String passwd2;

    /**
     * Set in onInitView and released in onDestroyView, so onDestroyView relies on onInitView
     * having run.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.party_fragment_passwd_forget2;
    }

    @Override
    protected void onInitView(View root) {
        unbinder = ButterKnife.bind(this, root);
        setTitleBar(new StatusBarHelper(toolbarWrapper).build());
        // The toolbar's back action finishes the whole host activity.
        setupTitleBar("忘记密码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    }

    @OnTextChanged(value = R.id.ev_passwd1, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPasswd1Changed(Editable s) {
        passwd1 = s.toString();
    }

    @OnTextChanged(value = R.id.ev_passwd2, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPasswd2Changed(Editable s) {
        passwd2 = s.toString();

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Nothing is checked or sent while isClickAllowed returns false.
        if (isClickAllowed()) {
            if (TextUtils.isEmpty(passwd1) || TextUtils.isEmpty(passwd2)) {
                showToast("密码不能为空");
            } else if (!TextUtils.equals(passwd1, passwd2)) {
                showToast("两次密码输入不一致");
            } else if(passwd1.length()<6 || passwd1.length()>20) {
                showToast("请输入6-20位密码");
            } else{
                Bundle args = getArguments();
                // The account defaults to an empty string when the argument is absent and must
                // also pass CommonUtils.isValidPhone. The one message shown covers both the empty
                // case and the invalid case.
                String account = args.getString("userName", "");
                if(TextUtils.isEmpty(account) || !CommonUtils.isValidPhone(account)){
                    showToast("账号不能为空");
                }else{
                    // The loading indicator is hidden in onResponse before the result is
                    // inspected, on success and failure alike.
                    showLoading();
                    AccountApi api = new AccountApi();
                    api.resetPassword(account, passwd1, passwd2).setCallback(new ResponseCallback<ListResponse>() {
                        @Override
                        public void onResponse(ListResponse response) {
                            hideLoading();
                            if(response.isSuccess()){
                                showSimpleDialog("密码重置成功", "提示", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // RESULT_OK tells whoever started the host activity that
                                        // the reset succeeded.
                                        getActivity().setResult(Activity.RESULT_OK);
                                        getActivity().finish();
                                    }
                                });
                            }else{
                                showToast(TextUtils.isEmpty(response.getMsg())?"重置密码失败":response.getMsg());
                            }
                        }
                    }).execute(this);
                }

            }
        }

    }


}
