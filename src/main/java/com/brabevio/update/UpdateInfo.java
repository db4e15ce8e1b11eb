/*
 * Holds one update check result: version code, release notes, download URL, a "0"/"1" force-update
 * flag and whether the download is a patch. Values arrive either from the server response or
 * through fillFrom, which copies them out of Bugly's UpgradeInfo.
 */
package com.brabevio.update;

import com.tencent.bugly.beta.UpgradeInfo;
import com.brabevio.abc.http.entity.ResponseEntity;

public class UpdateInfo extends ResponseEntity {
    private String versionCode;
    private String description;
    private String downloadurl;
    private String isforceupdate; // 0/1
    /**
     * fillFrom never sets this; the patch install path is taken only when it is set with setPatch.
     */
    private boolean isPatch = false;
    private String status;

    public boolean isPatch() {

        return isPatch;
    }

    public void setPatch(boolean patch) {

        isPatch = patch;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersionCode() {

        return versionCode;
    }

    public void setVersionCode(String versionCode) {

        this.versionCode = versionCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadurl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadurl = downloadUrl;
    }

    public String getForceUpdate() {
        return isforceupdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.isforceupdate = forceUpdate;
    }


    public void fillFrom(UpgradeInfo upgradeInfo) {
        // A null argument leaves every field as it was.
        if (upgradeInfo != null) {
            versionCode = String.valueOf(upgradeInfo.versionCode);
            description = upgradeInfo.newFeature;
            downloadurl = upgradeInfo.apkUrl;
            // 升级类型2视为强制更新
            isforceupdate = 2 == upgradeInfo.upgradeType ? "1" : "0";
        }
    }
}
