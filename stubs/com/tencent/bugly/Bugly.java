// Stand-in for Tencent Bugly's entry point (crash reporting is not rebuilt; the served AAR's
// bytecode does not load on the JVM host): keeps the channel and the settings it is given and
// reports nowhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appChannel;
    private static String appId;

    public static void setAppChannel(Context context, String channel) {
        appChannel = channel;
    }

    public static void init(Context context, String buglyAppId, boolean debug) {
        appId = buglyAppId;
    }
}
