package com.brabevio.huolhw.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.homepage.HomeActivity;
import com.brabevio.huolhw.homepage.feature.BillListMainFragment;
import com.brabevio.huolhw.homepage.feature.WaybillMainFragment;
import com.brabevio.huolhw.party.feature.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void aSignedInDriversLocationIsUploadedEveryHalfMinute() throws Exception {
        AppHost.register("13911110003", "start03");
        AppHost.signIn("13911110003", "start03");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        final String cookie = AppHost.session("13911110003", "start03");

        AppHost.waitUntil("the location upload", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
                shadowOf(Looper.getMainLooper()).idle();
                return AppHost.postAs(cookie, "/v1/appdriver/user/profile").contains("\"latitude\":\"31.2304\"");
            }
        });
    }

    @Test
    public void anOlderInstallIsOfferedTheServersNewerVersionOnTheLoginPage() throws Exception {
        // Installed as version 1; the server holds version 2 (1.1.0).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 1;
        AppHost.waitUntil("the update check", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserSession.isUpdateAvailable();
            }
        });
        AppHost.launch();
        AppHost.follow(FragmentContainerActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertNotNull(AppHost.findByText(prompt.getWindow().getDecorView(), "更新"));
        assertNotNull(AppHost.findByText(prompt.getWindow().getDecorView(), "稍后更新"));
        assertNotNull(AppHost.findByText(prompt.getWindow().getDecorView(), "运单列表分页；回单多图上传"));
    }
}
