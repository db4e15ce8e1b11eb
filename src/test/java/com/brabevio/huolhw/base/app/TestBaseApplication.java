package com.brabevio.huolhw.base.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.brabevio.huolhw.base.feature.location.LocationService;
import com.brabevio.huolhw.base.plugin.CommService;
import com.brabevio.huolhw.driver.AppHost;
import com.facebook.soloader.SoLoader;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric (the Android host here) runs it: Robolectric picks this class for the
 * manifest's BaseApplication. It does what the Android system does and Robolectric does not:
 * a bound service is created when the main looper runs after the bind, the process is the app's
 * main process (the JVM's /proc names the java command, not the package), and native libraries
 * are not looked up (no library directory on the JVM). It is installed with its test-mode
 * settings pointing at the server stand-in this run started on 127.0.0.1.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        // The app is installed with its developer settings pointing at this run's server stand-in.
        Bundle settings = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                .applicationInfo.metaData;
        settings.putString("ApiUrl", AppHost.server().baseUrl());
        settings.putString("CheckUpdateHost", AppHost.server().baseUrl());
        // The app's statics outlive each test's application: the location client made for an
        // earlier one (and its device) is dropped, so the next request makes one for this device.
        ReflectionHelpers.setStaticField(LocationService.class, "instance", null);
        // Runs last: the app's start reads these settings, so they and the cleared location client
        // are in place before it runs.
        super.onCreate();
    }

    @Override
    public boolean isMainProcess() {
        return true;
    }

    @Override
    public boolean bindService(final Intent service, final ServiceConnection connection, int flags) {
        // Posted, not run here: as on a device, the connection is made only when the main looper
        // runs after the bind, never inside bindService.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Each bind made through this application creates and starts a new CommService
                // instance.
                CommService commService = Robolectric.buildService(CommService.class, service).create().get();
                ComponentName name = new ComponentName(TestBaseApplication.this, CommService.class);
                // Later binds (the pages bind it too) reach the same running service.
                shadowOf(TestBaseApplication.this).setComponentNameAndServiceForBindService(name, commService.onBind(service));
                connection.onServiceConnected(name, commService.onBind(service));
            }
        });
        // True tells the caller the bind was accepted; the connection itself follows on the main
        // looper.
        return true;
    }
}
