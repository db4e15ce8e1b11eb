package com.brabevio.huolhw.driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.homepage.HomeActivity;
import com.brabevio.huolhw.homepage.feature.BillListMainFragment;
import com.brabevio.huolhw.homepage.feature.WaybillMainFragment;
import com.brabevio.huolhw.party.feature.LoginFragment;
import com.brabevio.update.UpdateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The custom runner keeps BsDiffPatch out of Robolectric's instrumenting class loader.
 */
@RunWith(StartTest.Runner.class)
public class StartTest {

    /**
     * Robolectric's runner, with BsDiffPatch from the JVM's own class loader: a native library
     * loads into one class loader of a JVM, and BsDiffPatchTest may have loaded it there first.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // doNotAcquireClass leaves the class to the parent loader, so its native library loads
            // into the same loader in every test.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass("com.brabevio.bsdiffpatch.BsDiffPatch").build();
        }
    }

    @Test
    public void signedOutLaunchOpensLoginAndSignInOpensTheHomeTabs() throws Exception {
        // Each test registers its own phone number because the server and its accounts are shared
        // by the whole run.
        AppHost.register("13911110001", "start01");
        HomeActivity home = AppHost.signIn("13911110001", "start01");

        ViewGroup tabs = home.findViewById(R.id.tabhost);
        // Four tabs, whose fragments carry the tags "tag0" to "tag3".
        assertEquals(4, tabs.getChildCount());
        assertTrue(home.getFragmentManager().findFragmentByTag("tag0") instanceof WaybillMainFragment);
        AppHost.click(home, "结算中心");
        assertTrue(home.getFragmentManager().findFragmentByTag("tag1") instanceof BillListMainFragment);
        assertTrue(tabs.getChildAt(1).isSelected());
        // Switching tabs hides tag0's fragment instead of removing it: it is still found by tag,
        // just not visible.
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

        // The next server request from the app meets the ended session. The stored password no
        // longer matches, so signing in again fails.
        AppHost.click(home, "统计");
        Activity login = AppHost.follow(FragmentContainerActivity.class);
        assertEquals(LoginFragment.class.getName(), login.getIntent().getStringExtra("FragmentClass"));
        assertNotNull(AppHost.findByText(login.getWindow().getDecorView(), "登录"));
    }

    @Test
    public void aSignedInDriversLocationIsUploadedEveryHalfMinute() throws Exception {
        AppHost.register("13911110003", "start03");
        AppHost.signIn("13911110003", "start03");
        // The upload check below looks for exactly this latitude, "31.2304", in the profile.
        AppHost.setDeviceLocation(LocationManager.GPS_PROVIDER, 31.2304, 121.4737);
        // A second login reads the profile as another device, apart from the app's own session.
        final String cookie = AppHost.session("13911110003", "start03");

        AppHost.waitUntil("the location upload", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Each poll moves the clock 1 s, so the half-minute upload is due after about 30
                // polls, well inside waitUntil's 1200.
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
                shadowOf(Looper.getMainLooper()).idle();
                return AppHost.postAs(cookie, "/v1/appdriver/user/profile").contains("\"latitude\":\"31.2304\"");
            }
        });
    }

    @Test
    public void anUpToDateInstallSeesNoPromptOnTheLoginPage() throws Exception {
        // Installed as version 2 (the manifest's), the newest the server holds.
        final UpdateInfo before = UserSession.getUpdateInfo();
        AppHost.waitUntil("the update check", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserSession.getUpdateInfo() != before;
            }
        });
        AppHost.launch();
        AppHost.follow(FragmentContainerActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anOlderInstallIsOfferedTheServersNewerVersionOnTheLoginPageAndInstallsItsDownload() throws Exception {
        // Installed as version 1 on a phone with its storage mounted; the server holds version 2 (1.1.0).
        installedAsVersionOneWithStorageMounted();
        AppHost.launch();
        Activity login = AppHost.follow(FragmentContainerActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertNotNull(AppHost.findByText(prompt.getWindow().getDecorView(), "更新"));
        assertNotNull(AppHost.findByText(prompt.getWindow().getDecorView(), "稍后更新"));
        assertNotNull(AppHost.findByText(prompt.getWindow().getDecorView(), "运单列表分页；回单多图上传"));

        // 更新: the package downloads with its progress shown, then the system installer is asked to open it.
        AppHost.findByText(prompt.getWindow().getDecorView(), "更新").performClick();
        final Intent[] install = new Intent[1];
        AppHost.waitUntil("the install screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return install[0] != null;
            }
        });
        // Runs the last progress update so the dialog shows its final state.
        shadowOf(Looper.getMainLooper()).idle();
        View progress = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_percent)).getText().toString());
        ProgressBar bar = progress.findViewById(R.id.progress_bar_update);
        // max > 0 keeps an empty bar (0 of 0) from counting as full.
        assertTrue(bar.getMax() > 0 && bar.getProgress() == bar.getMax());

        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // Without the read grant the installer could not open the content URI the app hands it.
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("com.brabevio.huolhw.driver.fileProvider", install[0].getData().getAuthority());
        byte[] served;
        // A fresh download from the same URL is the reference for the bytes the provider serves.
        try (InputStream in = new URL(UserSession.getUpdateInfo().getDownloadUrl()).openStream()) {
            served = readAll(in);
        }
        // Left open: closing the provider's stream needs java.io opened to Robolectric on this JDK.
        assertArrayEquals(served, readAll(login.getContentResolver().openInputStream(install[0].getData())));
    }

    @Test
    public void aPatchDownloadThatDoesNotApplyShowsTheErrorViewAndInstallsNothing() throws Exception {
        // Installed as version 1; the server's answer for version 2 is marked as a patch, but its
        // download is a whole package, which does not patch the installed one.
        installedAsVersionOneWithStorageMounted();
        // Changed after the update check has stored its answer and before launch, so the prompt
        // offers a patch.
        UserSession.getUpdateInfo().setPatch(true);
        AppHost.launch();
        AppHost.follow(FragmentContainerActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        AppHost.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "更新").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final android.app.Dialog progress = ShadowDialog.getLatestDialog();
        final View error = progress.findViewById(R.id.lay_download_error);
        AppHost.waitUntil("the patch's outcome", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 100 ms of clock per poll lets delayed posts run. The wait ends on either
                // outcome, and the asserts below then tell which one happened.
                ShadowSystemClock.advanceBy(Duration.ofMillis(100));
                return !progress.isShowing() || error.getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(progress.isShowing());
        assertEquals(View.VISIBLE, error.getVisibility());
        // Nothing was handed to the installer.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // 重新下载 downloads again, rather than installing what the failed patch left behind.
        progress.findViewById(R.id.tv_reload).performClick();
        final Intent[] install = new Intent[1];
        AppHost.waitUntil("the second download's outcome", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowSystemClock.advanceBy(Duration.ofMillis(100));
                install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                android.app.Dialog latest = ShadowDialog.getLatestDialog();
                // Ends on an install start, or on a new progress dialog (not the first one)
                // showing its error view.
                return install[0] != null || (latest != progress
                        && latest.findViewById(R.id.lay_download_error).getVisibility() == View.VISIBLE);
            }
        });
        assertNull(install[0]);
    }

    /** Installed as version 1 on a phone with its storage mounted; waits for the start's update check. */
    private static void installedAsVersionOneWithStorageMounted() throws Exception {
        // Storage is mounted and versionCode lowered before the wait, so the start's update check
        // sees version 1 against the server's version 2.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 1;
        AppHost.waitUntil("the update check", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserSession.isUpdateAvailable();
            }
        });
    }

    /**
     * The stream is read to its end but not closed; the caller decides on closing.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, read);
        }
        return bytes.toByteArray();
    }
}
