package com.brabevio.huolhw.base.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.RemoteException;

import com.baidu.location.BDLocation;
import com.brabevio.abc.core.bus.BusEvent;
import com.brabevio.abc.core.bus.BusListener;
import com.brabevio.abc.core.bus.EventBus;
import com.brabevio.demo.base.PluginService;
import com.brabevio.demo.base.location.ILocationListener;
import com.brabevio.demo.base.plugin.IPluginInterface;
import com.brabevio.huolhw.base.app.BaseApplication;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.driver.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/** CommService's binder as a plug-in reaches it: bound, then called through PluginService. */
@RunWith(RobolectricTestRunner.class)
public class PluginServiceTest {

    private static PluginService bind() throws Exception {
        AppHost.server();
        // The bind connects from the main looper; this waits until the application holds the
        // service.
        AppHost.waitUntil("the bound service", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BaseApplication.getInstance().getService() != null;
            }
        });
        return BaseApplication.getInstance().getService();
    }

    @Test
    public void locationCallbackAndPermissionsReachTheService() throws Exception {
        PluginService service = bind();

        // A network-provider fix; the answers are compared to these degrees within 1e-9.
        AppHost.setDeviceLocation(LocationManager.NETWORK_PROVIDER, 30.5728, 104.0668);
        final BDLocation[] answer = new BDLocation[1];
        service.requestLocation(new ILocationListener.Stub() {
            @Override
            public void onLocationChanged(BDLocation bdLocation) {
                answer[0] = bdLocation;
            }
        });
        AppHost.waitUntil("the location answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        assertEquals(30.5728, answer[0].getLatitude(), 1e-9);
        assertEquals(104.0668, answer[0].getLongitude(), 1e-9);

        // A plug-in that asks again from its answer, once the device has moved, gets the next fix.
        final List<BDLocation> answers = new ArrayList<>();
        final PluginService bound = service;
        service.requestLocation(new ILocationListener.Stub() {
            @Override
            public void onLocationChanged(BDLocation bdLocation) throws RemoteException {
                answers.add(bdLocation);
                if (answers.size() == 1) {
                    // Moves the device, then asks again from inside the callback: that request
                    // must still be served during the first delivery and must return the new
                    // position.
                    AppHost.setDeviceLocation(LocationManager.NETWORK_PROVIDER, 31.2304, 121.4737);
                    bound.requestLocation(this);
                }
            }
        });
        AppHost.waitUntil("the second location answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answers.size() == 2;
            }
        });
        assertEquals(30.5728, answers.get(0).getLatitude(), 1e-9);
        // The second answer carries the moved latitude, not a repeat of the first fix.
        assertEquals(31.2304, answers.get(1).getLatitude(), 1e-9);

        // The callback runs a moment after it is set; init() in that moment cancels it.
        final AtomicInteger runs = new AtomicInteger();
        IPluginInterface callback = new IPluginInterface.Stub() {
            @Override
            public void execute() {
                runs.incrementAndGet();
            }
        };
        service.setCallback(callback);
        // Left alone, a callback that has been set runs once.
        AppHost.waitUntil("the plug-in callback", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return runs.get() == 1;
            }
        });
        // Set again, then init() at once, inside the delay; the 800 ms sleep outlasts the delay,
        // and a count still at 1 shows the run was cancelled.
        service.setCallback(callback);
        service.init();
        Thread.sleep(800);
        assertEquals(1, runs.get());

        // release() reads the permission states again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        service.release();
        // permissionStates is a static map on CommService, read by name.
        Map<String, Integer> states = ReflectionHelpers.getStaticField(CommService.class, "permissionStates");
        assertEquals(PackageManager.PERMISSION_GRANTED, (int) states.get(Manifest.permission.CAMERA));
    }

    @Test
    public void aDestroyedServiceNoLongerBindsTheResumedPages() throws Exception {
        bind();
        // The system destroys a service instance and later creates another.
        Robolectric.buildService(CommService.class).create().destroy();
        // Counted after the destroy, so only the binds for the page that follows are measured.
        int binds = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
        Robolectric.buildActivity(Activity.class).setup();
        // Only the running service binds the resumed page.
        assertEquals(binds + 1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void loginSignsInAgainWithTheStoredCredentials() throws Exception {
        AppHost.register("13911120001", "device01");
        AppHost.signIn("13911120001", "device01");
        final String oldToken = UserSession.getUserInfo().getToken();
        // The session ends on the server (a password reset from another device, to the same password).
        AppHost.post("/v1/sms/retrievepwd", "num", "13911120001");
        AppHost.post("/user/checkSms", "smsCode", AppHost.smsCode("13911120001"), "mobile", "13911120001");
        AppHost.post("/appdriver/resetkey", "phone", "13911120001", "password", "device01", "confirmPwd", "device01");
        final AtomicInteger boots = new AtomicInteger();
        BusListener listener = new BusListener() {
            @Override
            public void onEvent(BusEvent event) {
                boots.incrementAndGet();
            }
        };
        // Counts any event posted under this id while login runs.
        EventBus.getInstance().register(8194, listener);

        // login() gives back no result; the new session is waited for below.
        bind().login();

        AppHost.waitUntil("a fresh session", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                String token = UserSession.getUserInfo().getToken();
                // A fresh session means an event was seen, the token is non-empty and differs from
                // the old one, and the server accepts it for this user's profile.
                return boots.get() > 0 && !token.isEmpty() && !token.equals(oldToken)
                        && AppHost.postAs(token, "/v1/appdriver/user/profile").contains("13911120001");
            }
        });
        // Unregistered so this listener does not count events in later tests.
        EventBus.getInstance().unregister(8194, listener);
    }
}
