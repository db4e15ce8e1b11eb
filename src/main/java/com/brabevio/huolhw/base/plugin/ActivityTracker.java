/*
 * Keeps a weak handle on the activity currently in the foreground and binds each resumed activity
 * to CommService. Once registered as lifecycle callbacks, onActivityResumed records the activity
 * and binds it with auto-create. onActivityPaused clears the current activity and unbinds the
 * connection stored for it. Activities are held only weakly in both places, so this class does not
 * keep a finished activity in memory.
 */
package com.brabevio.huolhw.base.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Keyed weakly by activity. An entry is added only when bindService returned true, so pause
     * unbinds only connections that were really bound.
     */
    private WeakHashMap<Activity,ServiceConnector> bindings = new WeakHashMap<>() ;
    private WeakReference<Activity> currentActivity = null ;

    @Nullable
    public Activity getCurrentActivity(){
        // Null when no activity is resumed or the referenced activity has been collected.
        return currentActivity != null ? currentActivity.get() : null ;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<Activity>(activity) ;
        ServiceConnector connection = new ServiceConnector() ;
        if( activity.bindService(new Intent(activity,CommService.class),connection, Context.BIND_AUTO_CREATE) ){
            bindings.put(activity,connection);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        currentActivity = null ;
        if( bindings.containsKey(activity)){
            activity.unbindService(bindings.get(activity));
            bindings.remove(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private static class ServiceConnector implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }


}
