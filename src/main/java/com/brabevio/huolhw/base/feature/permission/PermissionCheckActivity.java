/*
 * Requests a fixed set of runtime permissions and walks the user through any that are refused,
 * keeping the last known grant result of each permission in a static map shared by every instance
 * and by the static entry point. onCreate records and requests the missing permissions;
 * onRequestPermissionsResult gathers every recorded denial and hands the list to
 * showPermissionDialog, which shows one permission per dialog. The "go to settings" button opens
 * the app details page, and onActivityResult re-reads all recorded results before finishing.
 * checkPermission lets another activity test a single permission and get a callback, and the
 * "goSetting" extra makes the activity open the settings page at once.
 */
package com.brabevio.huolhw.base.feature.permission;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.brabevio.abc.callback.Callbacks.PermissionCallback;
import com.brabevio.demo.base.app.BaseActivity;
import com.brabevio.huolhw.base.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionCheckActivity extends BaseActivity {
    private static final int REQUEST_CODE_PERMISSIONS = 0x21;
    private static final int REQUEST_CODE_SETTINGS = 0x22;

    /**
     * Gives the label that showPermissionDialog puts into its message; both location permissions
     * share one label, and a permission missing from the map is formatted as "null".
     */
    private static Map<String, String> PERMISSION_MESSAGES = new HashMap<String, String>() {
        {
            put(Manifest.permission.READ_PHONE_STATE, "手机状态");
            put(Manifest.permission.ACCESS_FINE_LOCATION, "定位");
            put(Manifest.permission.CAMERA, "相机");
            put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "外置存储卡");
            put(Manifest.permission.ACCESS_COARSE_LOCATION, "定位");
        }
    };

    /**
     * Static, so it outlives any single activity and is written by checkPermission, onCreate,
     * onRequestPermissionsResult and onActivityResult alike; values are PackageManager grant
     * constants.
     */
    private static Map<String, Integer> permissionResults = new HashMap<>();

    /**
     * Only these five permissions are checked and requested in onCreate.
     */
    private List<String> requiredPermissions = new ArrayList<String>() {
        {
            add(Manifest.permission.READ_PHONE_STATE);
            add(Manifest.permission.ACCESS_FINE_LOCATION);
            add(Manifest.permission.CAMERA);
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    };
    /**
     * Filled in onRequestPermissionsResult and emptied one entry per dialog by
     * showPermissionDialog, which removes from this same list.
     */
    private List<String> deniedPermissions = new ArrayList<>();

    /**
     * Grant reports true through the callback at once; a refusal opens the dialog chain, and false
     * is reported only after the user cancels every dialog. If ctx is not a BaseActivity and the
     * permission is refused, no callback is made.
     */
    public static void checkPermission(Activity ctx, String permission, PermissionCallback callback) throws Exception {
        if (!permissionResults.containsKey(permission)) {
            int result = ActivityCompat.checkSelfPermission(ctx, permission);
            permissionResults.put(permission, result);
        }

        // The status is read again here, so the map always holds the current result whether or not
        // the block above ran.
        int result = ActivityCompat.checkSelfPermission(ctx, permission);
        permissionResults.put(permission, result);
        if (permissionResults.get(permission) == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onResult(true, "", "");
            }
        } else {
            // The dialog needs BaseActivity.showDialog; a one-element list means a single dialog,
            // then the callback on cancel.
            if (ctx instanceof BaseActivity) {
                List<String> permissions = new ArrayList<>();
                permissions.add(permission);
                showPermissionDialog((BaseActivity) ctx, permissions, callback);
            }
        }
    }

    /**
     * The caller's request code comes back to the caller; this activity never sets result data.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PermissionCheckActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        makeTranslucent(this);

        // The settings path skips the permission request entirely and finishes once the settings
        // screen returns.
        if (getIntent() != null && getIntent().getBooleanExtra("goSetting", false)) {// 引导用户到系统设置页面去设置
            openAppSettings(this);
        } else {// 检查所需权限
            // Every required permission's result is stored, granted or not, so the later scan over
            // the map sees all of them; only the refused ones are requested.
            List<String> unchecked = new ArrayList<>();
            for (String permission : requiredPermissions) {
                int result = ActivityCompat.checkSelfPermission(this, permission);
                permissionResults.put(permission, result);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    unchecked.add(permission);
                }
            }
            // With nothing to request there is no system dialog and no callback, so the activity
            // must finish here.
            if (unchecked.size() > 0) {
                ActivityCompat.requestPermissions(this,
                        unchecked.toArray(new String[0]),
                        REQUEST_CODE_PERMISSIONS);
            } else {
                finish();
            }
        }
    }

    /**
     * Shows the first permission in the list and removes it, so the list must hold at least one
     * entry. Cancel recurses with the rest, so denials are shown one after another: with [CAMERA,
     * STORAGE], cancel shows STORAGE, and a second cancel finds the list empty. "Go to settings"
     * opens settings inside this activity, but from any other activity it starts this activity
     * anew, which requests the permissions again.
     */
    private static void showPermissionDialog(final BaseActivity activity, final List<String> permissions, final PermissionCallback callback) {
        activity.showDialog(String.format("请允许%s使用【%s权限】，以免影响您的使用。",
                activity.getResources().getString(R.string.app_name), PERMISSION_MESSAGES.get(permissions.remove(0))), "友情提示", "去设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity instanceof PermissionCheckActivity) {
                            openAppSettings(activity);
                        } else {
                            activity.startActivity(new Intent(activity, PermissionCheckActivity.class));
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list was already shortened by the remove(0) above, so an empty list
                        // means the last dialog was just cancelled.
                        if (permissions.size() > 0) {
                            showPermissionDialog(activity, permissions, callback);
                        } else {
                            if (activity instanceof PermissionCheckActivity) {
                                activity.finish();
                            } else {
                                //必要权限被拒绝
                                if (callback != null) {
                                    callback.onResult(false, "", "");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The "package:" URI points the system settings screen at this app; REQUEST_CODE_SETTINGS lets
     * onActivityResult recognise the return.
     */
    private static void openAppSettings(Activity activity) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results are copied only when the two arrays line up and are non-empty; an interrupted
        // request gives empty arrays and leaves the values recorded in onCreate.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (permissions.length == grantResults.length && grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    permissionResults.put(permissions[i], grantResults[i]);
                }
            }

            // Scans the whole shared map, not just this request, so a refusal recorded earlier by
            // checkPermission also gets a dialog here.
            for (Map.Entry<String, Integer> entry : permissionResults.entrySet()) {
                if (entry.getValue() != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(entry.getKey());
                }
            }

            // Passing a null callback means the last cancel finishes this activity instead of
            // reporting.
            if (deniedPermissions.size() > 0) {
                showPermissionDialog(this, deniedPermissions, null);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings may have changed any grant, so each recorded permission is read again to keep
        // the shared map current.
        if (requestCode == REQUEST_CODE_SETTINGS) {
            for (Map.Entry<String, Integer> entry : permissionResults.entrySet()) {
                int result = ActivityCompat.checkSelfPermission(this, entry.getKey());
                permissionResults.put(entry.getKey(), result);
            }
        }
        // Finishes for any request code, so every return from a started activity closes this
        // screen.
        finish();
    }
}
