package com.brabevio.huolhw.base.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.brabevio.huolhw.base.plugin.CommService;
import com.facebook.soloader.SoLoader;

import org.robolectric.Robolectric;

/**
 * The app as Robolectric (the Android host here) runs it: Robolectric picks this class for the
 * manifest's BaseApplication. It does what the Android system does and Robolectric does not:
 * a bound service is created when the main looper runs after the bind, the process is the app's
 * main process (the JVM's /proc names the java command, not the package), and native libraries
 * are not looked up (no library directory on the JVM).
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }

    @Override
    public boolean isMainProcess() {
        return true;
    }

    @Override
    public boolean bindService(final Intent service, final ServiceConnection connection, int flags) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CommService commService = Robolectric.buildService(CommService.class, service).create().get();
                connection.onServiceConnected(new ComponentName(TestBaseApplication.this, CommService.class),
                        commService.onBind(service));
            }
        });
        return true;
    }
}
