package com.brabevio.huolhw.base.feature.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the messages that the push service delivers (the manifest names its action) and hands
 * their text on to PushCenter.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a "content" extra passes null to dispatchMessage.
        PushCenter.getInstance().dispatchMessage(intent.getStringExtra("content"));
    }
}
