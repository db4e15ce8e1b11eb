/*
 * Fetches update information and stores it in the user session when a type 8195 event arrives. The
 * constructor loads a configuration store and registers the given bus listener for 8195.
 * handleMessage acts only on 8195 events, and CommService, the listener it is given there,
 * forwards every event to it. Each request is executed with the supplied request tracker.
 */
package com.brabevio.huolhw.base.plugin;

import android.text.TextUtils;

import com.tencent.bugly.beta.Beta;
import com.brabevio.abc.core.bus.BusEvent;
import com.brabevio.abc.core.bus.BusListener;
import com.brabevio.abc.core.bus.EventBus;
import com.brabevio.abc.http.callback.RequestTracker;
import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.components.context.DbContextProvider;
import com.brabevio.demo.base.utils.CommonUtils;
import com.brabevio.demo.base.utils.config.ConfigLoader;
import com.brabevio.demo.base.utils.params.ConfigStore;
import com.brabevio.update.UpdateApi;
import com.brabevio.update.UpdateInfo;
import com.brabevio.huolhw.base.cache.UserSession;

public class UpdateChecker {

    /**
     * Passed to execute for each update request.
     */
    private RequestTracker lifecycleOwner;
    private BusListener messageHandler;
    private ActivityTracker activityTracker;
    private ConfigStore config ;

    public UpdateChecker( RequestTracker lifecycleOwner,BusListener messageHandler,ActivityTracker activityTracker){
        this.messageHandler = messageHandler;
        this.lifecycleOwner = lifecycleOwner;
        this.activityTracker = activityTracker;

        // Configuration comes from the database context. CheckUpdateHost, AppType and BuildType
        // are read from it again on each check.
        ConfigLoader cl = new ConfigLoader();
        cl.setContext(DbContextProvider.getContext());
        this.config = cl.build();

        // Creating an UpdateChecker subscribes the listener. Unregistering is left to whoever owns
        // that listener.
        EventBus.getInstance().register(8195,messageHandler);
    }

    public void handleMessage(BusEvent msg){
        if( msg.getType() == 8195 ){
            checkUpdate();
        }
    }

    private void checkUpdate(){

        // A non-empty CheckUpdateHost selects the host-based check, which sends app type, build
        // type, version name and version code. An empty or missing host falls back to the Bugly
        // Beta path.
        if (!TextUtils.isEmpty( this.config.getString("CheckUpdateHost", ""))) {
            new UpdateApi().requestUpgradeInfo(
                    this.config.getString("CheckUpdateHost", ""),
                    this.config.getString("AppType", ""),
                    this.config.getString("BuildType", ""),
                    CommonUtils.getVersionNameOf(DbContextProvider.getContext()),
                    String.valueOf(CommonUtils.getVersionCodeOf(DbContextProvider.getContext())))
                    .setCallback(new ResponseCallback<UpdateInfo>() {
                        @Override
                        public void onResponse(UpdateInfo updateInfo) {
                            UserSession.setUpdateInfo(updateInfo);
                        }
                    }).execute(lifecycleOwner);

        } else {
            // Any running Beta download is cancelled before the check and again once the result is
            // stored.
            Beta.cancelDownload();

            new UpdateApi().checkUpgrade().setCallback(new ResponseCallback<UpdateInfo>() {
                @Override
                public void onResponse(UpdateInfo updateInfo) {
                    UserSession.setUpdateInfo(updateInfo);
                    Beta.cancelDownload();
                }
            }).execute(lifecycleOwner);
        }
    }

}
