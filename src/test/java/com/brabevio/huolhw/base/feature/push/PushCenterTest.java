package com.brabevio.huolhw.base.feature.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.driver.AppHost;
import com.brabevio.update.UpdateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PushCenterTest {

    @Test
    public void aDeliveredMessageReachesTheListenersThatAcceptItAndAnApkUpdateStoresTheUpdateItCarries() throws Exception {
        // The app's start checks for an update, which sets the update info when its reply comes.
        final UpdateInfo before = UserSession.getUpdateInfo();
        // Waits for the start's own update check, so its reply cannot later overwrite the update
        // info this test sets and reads.
        AppHost.waitUntil("the start's update check", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserSession.getUpdateInfo() != before;
            }
        });
        // Extra time for work that follows that reply; the looper then runs whatever it posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        final List<String> received = new ArrayList<>();
        PushCenter.MessageListener listener = new PushCenter.MessageListener() {
            @Override
            public boolean accepts(String identifier) {
                // Matches the quoted type value, so the apk_update message, which has no
                // "waybill", is not accepted.
                return identifier.contains("\"waybill\"");
            }

            @Override
            public void onMessage(String data) {
                received.add(data);
            }
        };
        PushCenter.getInstance().addListener(listener);
        // An empty update info, so the checks below show what the apk_update push stored and not
        // the start's result.
        UserSession.setUpdateInfo(new UpdateInfo());

        // The push service delivers a message as a broadcast that the app's receiver hands on.
        deliver("{\"message_type\":\"waybill\",\"id\":\"7\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("{\"message_type\":\"waybill\",\"id\":\"7\"}"), received);
        // The waybill message leaves the update info in place.
        assertNotNull(UserSession.getUpdateInfo());

        // Installed as version 2 (the manifest's); the push announces version 3.
        deliver("{\"message_type\":\"apk_update\",\"versionCode\":\"3\",\"description\":\"新版本\","
                + "\"downloadurl\":\"http://127.0.0.1/download/driver-3.apk\",\"isforceupdate\":\"0\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", UserSession.getUpdateInfo().getVersionCode());
        assertEquals("http://127.0.0.1/download/driver-3.apk", UserSession.getUpdateInfo().getDownloadUrl());
        assertTrue(UserSession.isUpdateAvailable());
        // The update message reaches no listener that rejects it: still one message received.
        assertEquals(1, received.size());
        PushCenter.getInstance().removeListener(listener);
    }

    private static void deliver(String message) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").putExtra("content", message));
    }
}
