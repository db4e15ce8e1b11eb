// Stand-in for the Tencent XG push SDK's manager (push services are not rebuilt): registration is
// accepted and no push ever arrives.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static void registerPush(Context context) {
    }
}
