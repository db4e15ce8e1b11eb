// Stand-in for Tencent Bugly's upgrade service (not rebuilt): it keeps the settings it is given
// and never finds an upgrade, so getUpgradeInfo() stays null and a check ends without one.
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static long initDelay;
    public static boolean enableHotfix;
    public static boolean enableNotification;

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }

    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    public static void cancelDownload() {
    }
}
