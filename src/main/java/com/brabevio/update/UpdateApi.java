/*
 * Handles update checks in two ways: through Bugly's Beta module, or by a POST request to a given
 * host. checkUpgrade starts Beta's check, then polls for its result and copies it into an
 * UpdateInfo. requestUpgradeInfo sends the app's type, build and version to the host's "/q" path
 * and returns a handle to the UpdateInfo result.
 */
package com.brabevio.update;

import com.tencent.bugly.beta.Beta;
import com.brabevio.abc.http.entity.BaseDataManager;
import com.brabevio.abc.http.entity.RequestEntity;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.abc.http.callback.DataSource;

public class UpdateApi extends BaseDataManager {

    /**
     * Sets Beta's static switches so it initializes itself but never checks for upgrades, applies
     * hotfixes or posts notifications on its own.
     */
    public static void configureBeta() {
        Beta.autoInit = true;//自动初始化开关

        Beta.autoCheckUpgrade = false; // 设置是否自动检查升级

        Beta.initDelay = 1000;// 设置启动延时为1秒

        Beta.enableHotfix = false;// 是否开启热更新能力

        Beta.enableNotification = false;// 设置是否显示消息通知
    }

    public RequestHandle<UpdateInfo> checkUpgrade() {
        return requestFromSource(new DataSource() {
            @Override
            public Object load() {
                return fetchUpgradeInfo();
            }

            public UpdateInfo fetchUpgradeInfo() {
                UpdateInfo updateInfo = new UpdateInfo();
                //异步网络请求
                Beta.checkUpgrade(false, true);
                int count = 0;

                // Polls once per second, at most five times, so the calling thread can wait about
                // five seconds before the result is read.
                while (count < 5 && Beta.getUpgradeInfo() == null) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // The interrupt flag is set again so callers can still see it, and the
                        // wait ends at once.
                        Thread.currentThread().interrupt();
                        break;
                    }
                    count++;
                }
                // If Beta has no result yet, fillFrom receives null and the fields of the returned
                // object stay null.
                updateInfo.fillFrom(Beta.getUpgradeInfo());
                return updateInfo;
            }
        });
    }

    public RequestHandle<UpdateInfo> requestUpgradeInfo(String host,
                                                        String appType,
                                                        String buildType,
                                                        String versionName,
                                                        String versionCode) {
        RequestEntity entity = new RequestEntity();
        entity.setHost(host);
        entity.setDesc("检查更新");
        entity.setPath("/q");
        // String.valueOf turns a null argument into the text "null", so the parameter is always
        // sent.
        entity.getParams().put("appType", String.valueOf(appType));
        entity.getParams().put("buildType", String.valueOf(buildType));
        entity.getParams().put("versionName", String.valueOf(versionName));
        entity.getParams().put("versionCode", String.valueOf(versionCode));
        entity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
        return request(entity, new UpdateInfo());
    }
}
