// Stand-in for the Tencent XG push SDK's settings (push services are not rebuilt): keeps the debug
// flag and connects to nothing.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static boolean debug;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
