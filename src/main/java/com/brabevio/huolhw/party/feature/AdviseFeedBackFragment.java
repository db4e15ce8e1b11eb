/*
 * Lets a user type feedback text and send it to the server via DriverApi.submitFeedback. A tap on
 * the commit button first passes the isClickAllowed gate and an empty-text check, then shows a
 * loading indicator. When the response reports success, the server's message is shown and the
 * Activity is closed one second later through delayHandler. onDestroyView unbinds the views and
 * cancels any pending close.
 */
package com.brabevio.huolhw.party.feature;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.api.driver.DriverApi;
import com.brabevio.huolhw.driver.R;

public class AdviseFeedBackFragment extends AbsFragment {
    Unbinder binding;

    @BindView(R.id.toolbar)
    CommToolbar toolbar;
    @BindView(R.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    @BindView(R.id.edit_feed_back)
    EditText editFeedBack;
    @BindView(R.id.button_commit)
    Button buttonCommit;
    /**
     * Created only after a successful submission, so it stays null unless feedback was sent.
     */
    private Handler delayHandler;

    public AdviseFeedBackFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getLayoutId() {
        return R.layout.party_fragment_feedback;
    }

    @Override
    protected void onInitView(View rootView) {
        binding = ButterKnife.bind(this, rootView);

        setTitleBar(new StatusBarHelper(toolbarWrapper).build());

        // The back action finishes the host Activity rather than popping this fragment.
        setupTitleBar("意见反馈", new View.OnClickListener() {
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
        binding.unbind();
        // Removing every queued callback stops the delayed finish from firing after the view is
        // destroyed.
        if(delayHandler!=null) delayHandler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.button_commit)
    public void onViewClicked() {
        // Returns at once when isClickAllowed reports false, so no request is sent.
        if (!isClickAllowed()) return;
        String feedback = editFeedBack.getText().toString();
        // TextUtils.isEmpty checks length only, so text made only of spaces is still submitted.
        if (TextUtils.isEmpty(feedback)) {
            showToast("您还没有反馈内容哦~");
        } else {
            showLoading();
            // The typed text is sent unchanged; execute(this) passes the fragment along with the
            // request.
            new DriverApi().submitFeedback(feedback)
                    .setCallback(new ResponseCallback<ListResponse>() {
                        @Override
                        public void onResponse(ListResponse listResponse) {
                            hideLoading();
                            // On success the server's message is shown and the Activity closes
                            // 1000 ms later, giving the toast time to appear.
                            if (listResponse.isSuccess()) {
                                showToast(listResponse.getMsg());
                                delayHandler = new Handler();
                                delayHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getActivity().finish();
                                    }
                                },1000);
                            } else {
                                // A failed response shows a fixed message and leaves the screen
                                // open with the text kept for a retry.
                                showToast("提交失败");
                            }

                        }
                    }).execute(this);
        }
    }


}
