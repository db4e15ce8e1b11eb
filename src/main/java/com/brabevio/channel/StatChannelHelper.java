/*
 * Passes the given channel string to StatService as the app channel for the context, with the
 * third argument always set to true.
 */
package com.brabevio.channel;

import android.content.Context;

import com.baidu.mobstat.StatService;

public class StatChannelHelper {
    public static void setChannel(Context context, String channel) {
        StatService.setAppChannel(context, channel, true);
    }
}
