/*
 * Shows the "mine" tab: a toolbar titled 我的 with its left controls hidden, the user's name and
 * avatar, and six buttons. On each delayed resume, the name and avatar are reloaded from
 * UserSession. Five buttons navigate through the "party" service. Logout asks for confirmation
 * first, then goes through the "boot" service.
 */
package com.brabevio.huolhw.homepage.feature;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.imageview.CircleImageView;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.demo.base.image.ImageLoader;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.driver.profile.model.DriverInfo;
import com.brabevio.huolhw.homepage.R;
import com.brabevio.huolhw.homepage.R2;

public class MineFragment extends AbsFragment {


    @BindView(R2.id.toolbar)
    CommToolbar toolbar;
    @BindView(R2.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.tv_username)
    TextView tvUsername;
    Unbinder unbinder;
    private DriverInfo driverInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.homepage_fragment_mine;
    }

    @Override
    protected void onInitView(View view) {
        unbinder = ButterKnife.bind(this, view);
        StatusBarHelper helper = new StatusBarHelper(toolbarWrapper);
        setTitleBar(helper.build());
        helper.build().getTvLeft().setVisibility(View.GONE);
        helper.build().getIvLeft().setVisibility(View.GONE);
        setupTitleBar("我的", null);
    }

    @Override
    protected void onInitData() {


    }


    @Override
    protected void onResumeDelayed() {
        super.onResumeDelayed();
        // Skipped when no user info is cached; otherwise rereads it on every delayed resume so
        // edits made elsewhere appear when the tab returns.
        if (UserSession.getUserInfo() != null) {
            tvUsername.setText(UserSession.getUserInfo().getUserName());
            ImageLoader.getInstance().display(UserSession.getUserInfo().getHeadPic(), ivHead);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves all six ids. R2 supplies the constant ids that the annotation needs.
     */
    @OnClick({R2.id.btn_userinfo, R2.id.about_us, R2.id.btn_car_info, R2.id.btn_feedback, R2.id.passwd, R2.id.btn_logout})
    public void onViewClicked(View view) {
        // Navigation happens only when isClickAllowed() allows it.
        if (isClickAllowed()) {
            // Compared against R.id at run time, as if/else instead of a switch, matching the ids
            // the annotation was given.
            int i = view.getId();
            if (i == R.id.btn_userinfo) {
                ServiceRegistry.getService("party").navigate("party", "userinfo",
                        new ActivityHolder(this), -1, new Bundle());
            }
            else if(i == R.id.btn_car_info) {
                ServiceRegistry.getService("party").navigate("party", "car_info",
                        new ActivityHolder(this), -1, new Bundle());
            }
            else if (i == R.id.passwd) {
                ServiceRegistry.getService("party").navigate("party", "change_passwd",
                        new ActivityHolder(this), -1, new Bundle());
            } else if(i == R.id.about_us) {
                ServiceRegistry.getService("party").navigate("party", "about_us",
                        new ActivityHolder(this), -1, new Bundle());
            } else if(i == R.id.btn_feedback) {
                ServiceRegistry.getService("party").navigate("party", "feedback",
                        new ActivityHolder(this), -1, new Bundle());
            } else if (i == R.id.btn_logout) {
                // Navigation happens only on 确定; the 取消 button gets no listener.
                showDialog("请您确认退出登录", "", "取消", null, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logout goes through the "boot" service, with this fragment as the
                        // activity holder.
                        ServiceRegistry.getService("boot").navigate("boot", "logOut",
                                new ActivityHolder(MineFragment.this), -1, new Bundle());
                    }
                });
            }
        }
    }


}
