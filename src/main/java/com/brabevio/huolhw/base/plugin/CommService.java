/*
 * Bound service that hands a PluginService binder to plugin code and joins login, profile refresh,
 * location, image picking and update checks. onCreate registers the service on the event bus for
 * type 8194, installs the activity tracker, posts an update-check event and marks itself started.
 * A successful binder login posts a BootMessage, which arrives in onEvent and reloads the driver
 * profile into the session. Every event is then passed on to the update checker. Requests run with
 * this service as tracker, which hands them to a lifecycle observer that is resumed in onCreate
 * and paused in onDestroy.
 */
package com.brabevio.huolhw.base.plugin;

import android.Manifest;
import android.app.Fragment;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.module.ServiceEntry;
import com.brabevio.abc.core.bus.BusEvent;
import com.brabevio.abc.core.bus.BusListener;
import com.brabevio.abc.core.bus.EventBus;
import com.brabevio.abc.http.LifecycleObserver;
import com.brabevio.abc.http.MessageDispatcher;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.abc.http.callback.RequestTracker;
import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.abc.network.cookie.CookieStore;
import com.brabevio.demo.base.PluginService;
import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.demo.base.location.ILocationListener;
import com.brabevio.demo.base.plugin.IPluginInterface;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.demo.devsupport.DevHelper;
import com.brabevio.demo.devsupport.IDevConfig;
import com.brabevio.huolhw.api.account.AccountApi;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.base.cache.UserInfo;
import com.brabevio.huolhw.base.cache.db.UserInfoDao;
import com.brabevio.huolhw.base.feature.image.ImagePickerDialog;
import com.brabevio.huolhw.base.feature.location.GpsPoint;
import com.brabevio.huolhw.base.feature.location.LocationAddress;
import com.brabevio.huolhw.base.feature.location.LocationCallback;
import com.brabevio.huolhw.base.feature.location.LocationService;
import com.brabevio.huolhw.driver.profile.DriverProfileApi;
import com.brabevio.huolhw.driver.profile.model.DriverInfo;
import com.brabevio.huolhw.model.DataResponse;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CommService extends Service implements BusListener, RequestTracker {

    /**
     * Static, so the states recorded by checkPermissions are shared by all instances of this
     * service. Each entry maps a permission name to the result of checkSelfPermission.
     */
    private static Map<String,Integer> permissionStates = new HashMap<>();

    private IPluginInterface pluginCallback;
    /**
     * Shared with the update checker and the binder so both can reach the foreground activity.
     */
    private ActivityTracker activityTracker = new  ActivityTracker();
    private LifecycleObserver bridge = new LifecycleObserver();
    /**
     * Must stay below activityTracker, since fields initialize in textual order and the tracker
     * would otherwise be passed as null. Its constructor registers this service for type 8195,
     * which onDestroy undoes.
     */
    private UpdateChecker updateChecker = new UpdateChecker(this,this,activityTracker);

    /**
     * Set in onCreate. setCallback reads it to decide whether a newly supplied callback is run.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    /**
     * The permissions whose grant state checkPermissions records.
     */
    private List<String> requiredPermissions = new ArrayList<String>(){
        {
            add(Manifest.permission.READ_PHONE_STATE);
            add(Manifest.permission.ACCESS_FINE_LOCATION);
            add(Manifest.permission.CAMERA);
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives this same binder instance.
        return binder;
    }

    private final PluginService.Stub binder = new PluginService.Stub() {

        @Override
        public void login() throws RemoteException {
            // Re-authenticates with the stored user name and password only when a session exists.
            // Otherwise no request is sent.
            if( UserSession.isLoggedIn() ){
                new AccountApi().login(
                        UserSession.getUserInfo().getUserName(),
                        UserSession.getUserInfo().getPasswd()).setCallback(new ResponseCallback<ListResponse>() {
                    @Override
                    public void onResponse(ListResponse response) {
                        // On success, the BootMessage travels through the event bus to onEvent,
                        // which refreshes the profile. On failure, the boot service's logOut route
                        // is opened from the foreground activity, and only if one is resumed.
                        if (response.isSuccess()) {
                            BootMessage msg = new BootMessage() ;
                            EventBus.getInstance().onEvent(msg);
                        }else {
                            if (activityTracker.getCurrentActivity() != null) {
                                ServiceEntry logicService = ServiceRegistry
                                        .getService("boot");
                                logicService.navigate("boot", "logOut",
                                        new ActivityHolder(activityTracker.getCurrentActivity()),
                                        -1, new Bundle());
                            }
                        }
                    }
                }).execute(CommService.this);
            }
        }

        @Override
        public void release() throws RemoteException {
            // Refreshes the recorded grant state of the required permissions.
            checkPermissions();
        }

        @Override
        public void setPluginPath(String key) {
            // The picker needs a support fragment manager, so it is shown only when the foreground
            // activity is a FragmentActivity. The key is handed to the dialog.
            if (activityTracker.getCurrentActivity() != null
                    && activityTracker.getCurrentActivity() instanceof FragmentActivity) {
                new ImagePickerDialog().withKey(key).show(
                        ((FragmentActivity) activityTracker.getCurrentActivity()).getSupportFragmentManager(), "ImgSel");
            }
        }

        @Override
        public void setCallback(IPluginInterface callback) throws RemoteException {
            // Stored in the field before the started check, because the delayed thread reads it
            // from the field rather than from the argument.
            CommService.this.pluginCallback = callback ;

            if( started.get() ){
                // Once onCreate has run, the callback is invoked on a separate thread after a 500
                // ms pause instead of inside this binder call.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            // Copied to a local so the null check and the call use the same value,
                            // even if init() clears the field in the meantime.
                            IPluginInterface callback = pluginCallback;
                            if (callback != null) {
                                callback.execute();
                            }
                        } catch (RemoteException e1) {
                            e1.printStackTrace();
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }
                }).start();
            }
        }

        @Override
        public void requestLocation(final ILocationListener listener) throws RemoteException {
            LocationService.requestLocation("location", new LocationCallback() {
                @Override
                public void onLocation(GpsPoint point, LocationAddress address) {

                    // The listener gets the service's current location only when both a point and
                    // an address arrived. Otherwise it is told null. A RemoteException from the
                    // listener is printed and dropped.
                    if( point != null && address != null){
                        try {
                            listener.onLocationChanged(LocationService.getLocation());
                        } catch (RemoteException e1) {
                            e1.printStackTrace();
                        }
                    }else{
                        try {
                            listener.onLocationChanged(null);
                        } catch (RemoteException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void init() throws RemoteException {
            // Clearing the callback makes a pending delayed run skip the call.
            CommService.this.pluginCallback = null ;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // Resumes the observer so requests handed in through track() are managed until onDestroy
        // pauses it.
        bridge.onResume(MessageDispatcher.getInstance());
        EventBus.getInstance().register(8194,this);
        getApplication().registerActivityLifecycleCallbacks(activityTracker);

        // The update checker registered for 8195 during field initialization, so it is already
        // registered when this event is posted.
        EventBus.getInstance().onEvent(new UpdateCheckMessage());

        // Developer tools are set up only in test mode. They can open any fragment inside
        // FragmentContainerActivity and switch the API base URL.
        if( ServerConfig.isTestMode() ){
            DevHelper.getInstance().init(getApplication(), new IDevConfig() {
                @Override
                public void openFragment(Class<? extends Fragment> fragmentClass) {
                    Intent it = new Intent() ;
                    it.setClassName(getPackageName(), FragmentContainerActivity.class.getName()) ;
                    it.putExtra("FragmentClass",fragmentClass.getName()) ;
                    // NEW_TASK is required because the activity is started from a service context,
                    // not from an activity.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
                    CommService.this.startActivity(it);
                }

                @Override
                public void setApiUrl(String apiUrl) {
                    ServerConfig.setApiUrl(apiUrl);
                }
            });
        }

        if( !started.get() ){

            started.set(true);

            if (pluginCallback != null) {
                try {
                    pluginCallback.execute();
                } catch (RemoteException e1) {
                    e1.printStackTrace();
                }
            }
        }

        // Takes a first snapshot of permission states. release() refreshes it later.
        checkPermissions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        bridge.onPause(MessageDispatcher.getInstance());
        // Both registrations are dropped, 8194 and the 8195 one made by UpdateChecker, and so is
        // the activity tracker, so a later instance is the only one left listening.
        EventBus.getInstance().unregister(8194,this);
        EventBus.getInstance().unregister(8195,this);
        getApplication().unregisterActivityLifecycleCallbacks(activityTracker);
    }

    /**
     * Overwrites the stored state of each required permission with its current value from
     * ContextCompat.
     */
    private void checkPermissions(){
        int state;

        for( String permission: requiredPermissions){
            state = ContextCompat.checkSelfPermission(this,permission);
            permissionStates.put(permission,state);
        }
    }

    @Override
    public void track(RequestHandle handler) {
        // Requests executed with this service as tracker are handed to the lifecycle observer, and
        // untrack removes them the same way.
        bridge.track(handler);
    }

    @Override
    public void untrack(RequestHandle handler) {
        bridge.untrack(handler);
    }

    @Override
    public void onEvent(BusEvent msg) {

        // Boot event: re-initialize the session, then fetch the driver profile and merge it into
        // the stored user info.
        if( msg.getType() == 8194 ){

            UserSession.init();
            new DriverProfileApi().fetchProfile().setCallback(new ResponseCallback<DataResponse<DriverInfo>>() {
                @Override
                public void onResponse(DataResponse<DriverInfo> response) {
                    UserInfo userInfo = UserSession.getUserInfo();
                    // The token is built from the cookies stored for the base URL as name=value
                    // pairs joined by "; ". For example, cookies a=1 and b=2 give "a=1; b=2". With
                    // no cookies it stays empty.
                    StringBuilder token = new StringBuilder("");
                    List<Cookie> cookies = CookieStore.getInstance().loadForRequest(HttpUrl.parse(ServerConfig.INSTANCE.getBaseUrl()));
                    if( cookies != null ){
                        for( Cookie cookie: cookies ){
                            if( token.length() > 0 )
                                token.append("; ");

                            token.append( cookie.name() + "=" + cookie.value());
                        }
                    }
                    // The token is saved even when the profile request failed. Only the uuid,
                    // driver id and head picture depend on success.
                    userInfo.setToken(token.toString());

                    if( response.isSuccess() && response.getMessage() instanceof DriverInfo){
                        userInfo.setUuid(response.getMessage().getUuid());
                        userInfo.setDriverId(response.getMessage().getId());
                        // The picture path from the response is prefixed with the base URL to form
                        // a full address.
                        userInfo.setHeadPic(ServerConfig.INSTANCE.getBaseUrl()+response.getMessage().getTouxiangPath());
                    }

                    // The user info is written first, and the session is initialized again after
                    // the write.
                    UserInfoDao.save( userInfo );
                    UserSession.init();

                }
            }).execute(CommService.this);
        }

        // Runs for every event, so an 8195 event also reaches the update checker.
        updateChecker.handleMessage(msg);

    }

}
