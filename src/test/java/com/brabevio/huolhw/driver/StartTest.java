package com.brabevio.huolhw.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.huolhw.homepage.HomeActivity;
import com.brabevio.huolhw.homepage.feature.BillListMainFragment;
import com.brabevio.huolhw.homepage.feature.WaybillMainFragment;
import com.brabevio.huolhw.party.feature.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void signedOutLaunchOpensLoginAndSignInOpensTheHomeTabs() throws Exception {
        AppHost.register("13911110001", "start01");
        HomeActivity home = AppHost.signIn("13911110001", "start01");

        ViewGroup tabs = home.findViewById(R.id.tabhost);
        assertEquals(4, tabs.getChildCount());
        assertTrue(home.getFragmentManager().findFragmentByTag("tag0") instanceof WaybillMainFragment);
        AppHost.click(home, "结算中心");
        assertTrue(home.getFragmentManager().findFragmentByTag("tag1") instanceof BillListMainFragment);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertTrue(!home.getFragmentManager().findFragmentByTag("tag0").isVisible());
        home.selectTab(3);
        assertTrue(tabs.getChildAt(3).isSelected());
    }

    @Test
    public void anExpiredSessionThatCannotSignInAgainLeadsBackToLogin() throws Exception {
        AppHost.register("13911110002", "start02");
        HomeActivity home = AppHost.signIn("13911110002", "start02");

        // The password is reset from another device, which ends the app's session.
        AppHost.post("/v1/sms/retrievepwd", "num", "13911110002");
        AppHost.post("/user/checkSms", "smsCode", AppHost.smsCode("13911110002"), "mobile", "13911110002");
        AppHost.post("/appdriver/resetkey", "phone", "13911110002", "password", "other02", "confirmPwd", "other02");

        AppHost.click(home, "统计");
        Activity login = AppHost.follow(FragmentContainerActivity.class);
        assertEquals(LoginFragment.class.getName(), login.getIntent().getStringExtra("FragmentClass"));
        assertNotNull(AppHost.findByText(login.getWindow().getDecorView(), "登录"));
    }
}
