package com.brabevio.huolhw.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevio.abc.network.cookie.CookieStore;
import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.huolhw.base.cache.UserInfo;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.base.cache.db.UserInfoDao;
import com.brabevio.huolhw.homepage.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.FreightServer;

/**
 * Test helpers: the server stand-in on the port the manifest's ApiUrl names, the main looper run
 * while replies come in, and the activities the app starts followed as Android would start them.
 */
public final class AppHost {
    /**
     * One server for the whole test run. Its accounts and log carry over from test to test, which
     * is why tests that register use a phone number of their own.
     */
    private static FreightServer server;

    private AppHost() {
    }

    /** The server stand-in on a free port of 127.0.0.1, started once for all tests of this run. */
    public static synchronized FreightServer server() {
        // Synchronized, so two callers never start two servers.
        if (server == null) {
            server = FreightServer.start(0);
        }
        return server;
    }

    /** Runs the main looper until the condition holds; replies arrive on other threads. */
    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // 1200 rounds with a 25 ms sleep give at least 30 s before failing, plus the time each
        // idle and condition check takes.
        for (int i = 0; i < 1200; i++) {
            // Idle first, so callbacks that replies posted to the main thread have run before the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for " + what);
    }

    /** The launcher, as the home screen starts the app; each test starts signed out. */
    public static Activity launch() {
        server();
        // A user signed in by an earlier test is still stored. The flag is cleared and saved
        // before UserSession.init, so the launcher finds no signed-in user.
        UserInfo user = UserSession.getUserInfo();
        if (user != null && user.isLoginStatus()) {
            user.setLoginStatus(false);
            UserInfoDao.save(user);
            UserSession.init();
        }
        // Cookies from an earlier login are dropped too, so no server session outlives the test.
        CookieStore.getInstance().clear();
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** Waits for the next activity the app starts and starts it; returns it. */
    public static <T extends Activity> T follow(Class<T> expected) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil("an activity start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity takes the start out of the queue. Each follow consumes
                // exactly one start, in the order the app made them.
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        // Fails here if the app started some other activity than the one expected.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** Sets the device's last known location, where the app's location stand-in reads it. */
    public static void setDeviceLocation(String provider, double latitude, double longitude) {
        Location fix = new Location(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
    }

    /** The last SMS code the server wrote to its log for the phone. */
    public static String smsCode(String phone) {
        List<String> log = server().log();
        // Pattern.quote matches the phone literally. Walking the log from its end returns the
        // newest code when several were sent.
        Pattern pattern = Pattern.compile("SMS to " + Pattern.quote(phone) + ": (\\d+)");
        for (int i = log.size() - 1; i >= 0; i--) {
            Matcher matcher = pattern.matcher(log.get(i));
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        fail("no SMS for " + phone);
        // Never reached, because fail throws. The compiler still needs a return.
        return null;
    }

    /** The first shown view whose text is the given one. */
    public static View findByText(View root, String text) {
        // Only shown TextViews count. The search is depth-first in child order, so the first match
        // wins when several views show the same text.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in through the login page as a user does; returns the home tabs that open. */
    public static HomeActivity signIn(String phone, String password) throws Exception {
        launch();
        FragmentContainerActivity login = follow(FragmentContainerActivity.class);
        View root = login.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.ev_username)).setText(phone);
        ((EditText) root.findViewById(R.id.ev_passwd)).setText(password);
        click(login, "登录");
        return follow(HomeActivity.class);
    }

    /** A form POST to the server stand-in, as another device would send it; returns the reply. */
    public static String post(String path, String... namesAndValues) throws Exception {
        return postAs(null, path, namesAndValues);
    }

    /** The session cookie of a login on another device. */
    public static String session(String phone, String password) throws Exception {
        // Both fields go in the query string. Only the password is URL-encoded, so the phone must
        // be plain digits.
        HttpURLConnection connection = (HttpURLConnection) new URL(server().baseUrl()
                + "/appdriver/loginsubmit?phone=" + phone + "&password=" + URLEncoder.encode(password, "UTF-8")).openConnection();
        connection.setRequestMethod("POST");
        // Reading a header sends the request.
        String cookie = connection.getHeaderField("Set-Cookie");
        connection.disconnect();
        // Keeps only the "name=value" part of the cookie, dropping attributes after the first ';',
        // as a Cookie request header expects.
        return cookie.split(";")[0];
    }

    /** A form POST with the given session cookie (null for none). */
    public static String postAs(String cookie, String path, String... namesAndValues) throws Exception {
        StringBuilder body = new StringBuilder();
        // Arguments alternate name, value. ("num", "139 1") gives "num=139+1". Names go in
        // unencoded, and no arguments give an empty body.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=')
                    .append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        // Status 400 and above is read from the error stream, so an error reply comes back as text
        // instead of an IOException.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, read);
            }
        }
        return reply.toString("UTF-8");
    }

    /** Registers a new account on the server stand-in with the SMS code it logs. */
    public static void register(String phone, String password) throws Exception {
        // Order matters: the first POST makes the server log a code, and smsCode reads it back for
        // the check before the account is submitted.
        post("/v1/sms/regval", "num", phone);
        post("/user/checkSms", "smsCode", smsCode(phone), "mobile", phone);
        post("/appdriver/regsubmit", "phone", phone, "password", password);
    }

    /** A tap on the view showing the text; a user is never faster than the pages' 500 ms click guard. */
    public static void click(Activity activity, String text) throws InterruptedException {
        // 550 ms leaves a 50 ms margin over the 500 ms guard.
        Thread.sleep(550);
        View view = findByText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        // A tap lands on the text and goes to the nearest view that takes clicks.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs whatever the click posted before the caller looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
