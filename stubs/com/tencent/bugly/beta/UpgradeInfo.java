// Stand-in for Tencent Bugly's upgrade record (the app-upgrade service is not rebuilt).
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public int versionCode;
    public String newFeature;
    public String apkUrl;
    public int upgradeType;
}
