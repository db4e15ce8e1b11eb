package com.brabevio.huolhw.base.feature.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.huolhw.base.R;
import com.brabevio.huolhw.driver.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The "permission" module's check as ImagePickerDialog calls it, from a page of the app. */
@RunWith(RobolectricTestRunner.class)
public class PermissionCheckTest {

    @Test
    public void aDeniedPermissionIsExplainedAndReportedFalseOnCancelAGrantedOneTrue() throws Exception {
        AppHost.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("FragmentClass", Fragment.class.getName());
        Activity page = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        final List<Boolean> results = new ArrayList<>();
        Bundle req = new Bundle();
        req.putString("permission", Manifest.permission.CAMERA);

        ServiceRegistry.getService("permission").onNavigationStart("permission", "check", new ActivityHolder(page), req,
                (success, msg, data) -> results.add(success));
        // The explanation dialog appears from the main looper, so the looper runs before the
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppHost.findByText(dialog, "请允许" + page.getString(R.string.app_name) + "使用【相机权限】，以免影响您的使用。"));
        // Cancelling the explanation reports false to the callback, once.
        AppHost.findByText(dialog, "取消").performClick();
        assertEquals(Arrays.asList(false), results);

        // Once the permission is granted, the check answers true straight away, with no dialog and
        // no looper run before the assertion.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ServiceRegistry.getService("permission").onNavigationStart("permission", "check", new ActivityHolder(page), req,
                (success, msg, data) -> results.add(success));
        assertEquals(Arrays.asList(false, true), results);
    }
}
