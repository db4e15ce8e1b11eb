package com.brabevio.huolhw.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.driver.AppHost;
import com.brabevio.huolhw.homepage.HomeActivity;
import com.brabevio.huolhw.party.feature.AdviseFeedBackFragment;
import com.brabevio.huolhw.party.feature.LoginFragment;
import com.brabevio.huolhw.party.feature.RegisterFragment;
import com.brabevio.huolhw.party.feature.passwd.ChangePasswordFragment;
import com.brabevio.huolhw.party.feature.passwd.ForgetPasswd1Fragment;
import com.brabevio.huolhw.party.feature.passwd.ForgetPasswd2Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Sign-in, registration, the password jobs and feedback, as a user does them against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PartyAccountTest {

    /**
     * Sets the text directly, without focus or key events; text watchers still run, and the login
     * button's enabled state depends on them.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap on the view with the id (the toolbar title may show the button's text too). */
    static void tap(Activity activity, int id) throws InterruptedException {
        // Real time, not looper time: taps made through these helpers are always at least 550 ms
        // apart.
        Thread.sleep(550);
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main looper before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes once any toast with the text has shown, even if a later toast has replaced it.
     */
    static void waitForToast(final String text) throws Exception {
        AppHost.waitUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Waits for the dialog showing the text and taps its button. */
    static void confirmDialog(final String text, String button) throws Exception {
        // The dialog appears only after the server's reply, so it is polled for. The check needs
        // the latest dialog to be showing the text.
        AppHost.waitUntil("dialog " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && AppHost.findByText(d.getWindow().getDecorView(), text) != null;
            }
        });
        // Looks up the latest dialog again. This is the one that matched only if no other dialog
        // opened in between.
        AppHost.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every page shares the one container activity; only the "FragmentClass" extra tells them
     * apart.
     */
    static FragmentContainerActivity followPage(Class<?> fragment) throws Exception {
        FragmentContainerActivity page = AppHost.follow(FragmentContainerActivity.class);
        assertEquals(fragment.getName(), page.getIntent().getStringExtra("FragmentClass"));
        return page;
    }

    /** Waits until the resend countdown shows on the code button. */
    static void waitForCountdown(Activity page) throws Exception {
        final TextView identify = page.findViewById(R.id.btn_identify);
        AppHost.waitUntil("the resend countdown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matches only the countdown's first value. The button stays disabled while the
                // countdown runs.
                return "60s".contentEquals(identify.getText());
            }
        });
        assertFalse(identify.isEnabled());
    }

    @Test
    public void aNewAccountRegisteredWithTheSmsCodeCanSignIn() throws Exception {
        String phone = "13922220001";
        AppHost.launch();
        FragmentContainerActivity login = followPage(LoginFragment.class);
        AppHost.click(login, "注册");
        FragmentContainerActivity register = followPage(RegisterFragment.class);

        type(register, R.id.ev_username, phone);
        tap(register, R.id.btn_identify);
        waitForCountdown(register);
        // The code the server issued for this phone, so the test needs no real SMS.
        type(register, R.id.ev_identify_code, AppHost.smsCode(phone));
        type(register, R.id.ev_passwd1, "party01");
        type(register, R.id.ev_passwd2, "party01");
        tap(register, R.id.btn_register);
        confirmDialog("注册成功", "确定");
        // Confirming the success dialog closes the register page.
        assertTrue(register.isFinishing());

        HomeActivity home = AppHost.signIn(phone, "party01");
        assertTrue(home.findViewById(R.id.tabhost) != null);
        assertEquals(phone, UserSession.getUserInfo().getUserName());
    }

    @Test
    public void signInPrefillsTheLastUserAndRefusesAWrongPasswordWithAMessage() throws Exception {
        String phone = "13922220002";
        AppHost.register(phone, "party02");
        AppHost.signIn(phone, "party02");
        // A second launch after a sign-in, so the login page fills in the last user.
        AppHost.launch();
        FragmentContainerActivity login = followPage(LoginFragment.class);
        // The fields are filled after the page starts; idling lets that run before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(phone, ((EditText) login.findViewById(R.id.ev_username)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.ev_passwd)).getText().toString());

        // An empty password turns the login button off.
        type(login, R.id.ev_passwd, "");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.ev_passwd, "wrong02");
        tap(login, R.id.btn_login);
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        // A refused sign-in starts no page and leaves the session signed out.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneSignsIn() throws Exception {
        String phone = "13922220003";
        AppHost.register(phone, "party03");
        AppHost.launch();
        FragmentContainerActivity login = followPage(LoginFragment.class);
        AppHost.click(login, "忘记密码");
        FragmentContainerActivity step1 = followPage(ForgetPasswd1Fragment.class);

        type(step1, R.id.ev_username, phone);
        tap(step1, R.id.btn_identify);
        waitForCountdown(step1);
        type(step1, R.id.ev_identify_code, AppHost.smsCode(phone));
        tap(step1, R.id.btn_submit);
        FragmentContainerActivity step2 = followPage(ForgetPasswd2Fragment.class);
        assertEquals(phone, step2.getIntent().getStringExtra("userName"));

        type(step2, R.id.ev_passwd1, "newpw03");
        type(step2, R.id.ev_passwd2, "newpw03");
        tap(step2, R.id.btn_submit);
        confirmDialog("密码重置成功", "确定");
        // Step 2 finishes with RESULT_OK. Robolectric does not deliver the result to the page
        // below, so the test hands it to step 1.
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
        // The result goes back to step 1, which closes too.
        Intent started = shadowOf(step1).getNextStartedActivityForResult().intent;
        shadowOf(step1).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(step1.isFinishing());

        // Asked directly, the server now refuses the old password.
        assertTrue(AppHost.post("/appdriver/loginsubmit", "phone", phone, "password", "party03").contains("密码错误"));
        AppHost.signIn(phone, "newpw03");
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void aChangedPasswordSignsOut() throws Exception {
        final String phone = "13922220004";
        AppHost.register(phone, "party04");
        HomeActivity home = AppHost.signIn(phone, "party04");
        // The driver id comes with the profile that the app fetches after signing in.
        AppHost.waitUntil("the driver id", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !android.text.TextUtils.isEmpty(UserSession.getUserInfo().getDriverId());
            }
        });
        // Tab 3 is the Mine tab.
        home.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.click(home, "修改密码");
        FragmentContainerActivity change = followPage(ChangePasswordFragment.class);

        type(change, R.id.edit_old_password, "party04");
        type(change, R.id.edit_new_password, "newpw04");
        type(change, R.id.edit_confirm_new_password, "newpw04");
        tap(change, R.id.button_change_password);
        waitForToast("修改成功");
        // The move to the login page comes after the toast. One second of looper time is enough
        // for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        followPage(LoginFragment.class);
        assertTrue(change.isFinishing());
        assertFalse(UserSession.isLoggedIn());
        // signed out, the cache keeps no password
        assertEquals("", UserSession.getUserInfo().getPasswd());
        // The server accepts the new password even though the app has signed out.
        assertTrue(AppHost.post("/appdriver/loginsubmit", "phone", phone, "password", "newpw04").contains("登录成功"));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        AppHost.register("13922220005", "party05");
        HomeActivity home = AppHost.signIn("13922220005", "party05");
        home.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.click(home, "意见反馈");
        FragmentContainerActivity feedback = followPage(AdviseFeedBackFragment.class);

        // An empty feedback is refused on the page with a toast at once, before anything is sent.
        tap(feedback, R.id.button_commit);
        assertEquals("您还没有反馈内容哦~", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edit_feed_back, "回单上传太慢");
        tap(feedback, R.id.button_commit);
        waitForToast("感谢您的反馈");
        assertTrue(AppHost.server().log().contains("Feedback from 13922220005: 回单上传太慢"));
        // The page closes within a second after the thanks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(feedback.isFinishing());
    }
}
