package com.brabevio.huolhw.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
    public static final int PORT = 18082;
    private static FreightServer server;

    private AppHost() {
    }

    /** The server stand-in, started once for all tests of this run. */
    public static synchronized FreightServer server() {
        if (server == null) {
            server = FreightServer.start(PORT);
        }
        return server;
    }

    /** Runs the main looper until the condition holds; replies arrive on other threads. */
    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for " + what);
    }

    /** The launcher, as the home screen starts the app. */
    public static Activity launch() {
        server();
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** Waits for the next activity the app starts and starts it; returns it. */
    public static <T extends Activity> T follow(Class<T> expected) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil("an activity start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** The last SMS code the server wrote to its log for the phone. */
    public static String smsCode(String phone) {
        List<String> log = server().log();
        Pattern pattern = Pattern.compile("SMS to " + Pattern.quote(phone) + ": (\\d+)");
        for (int i = log.size() - 1; i >= 0; i--) {
            Matcher matcher = pattern.matcher(log.get(i));
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        fail("no SMS for " + phone);
        return null;
    }

    /** The first shown view whose text is the given one. */
    public static View findByText(View root, String text) {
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

    public static void click(Activity activity, String text) {
        View view = findByText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
