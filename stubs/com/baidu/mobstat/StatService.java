// Stand-in for the Baidu mobile statistics SDK (statistics services are not rebuilt): keeps the
// channel the app reports and sends nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    private static String appChannel;

    public static void setAppChannel(Context context, String channel, boolean saveChannel) {
        appChannel = channel;
    }
}
