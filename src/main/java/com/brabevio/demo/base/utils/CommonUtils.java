package com.brabevio.demo.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.brabevio.demo.base.app.BaseActivity;

/**
 * Small helpers shared by the screens: toasts, sizes, input checks, click debouncing and the
 * app's version.
 */
public class CommonUtils {

    /**
     * Shared by every caller, so a click on one button also blocks a quick click on another.
     */
    private static long lastClickTime = 0;

    /**
     * Shows a short toast over the resumed activity; with no activity resumed there is no screen
     * to show it on, and nothing shows.
     */
    public static void showToast(String msg) {
        Activity activity = BaseActivity.currentActivity;
        if (activity != null) {
            // The application context keeps the toast from holding on to the activity.
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static float dpToPx(float dp, Resources resources) {
        // 16 dp at density 3 gives 48 px; the result is not rounded.
        return dp * resources.getDisplayMetrics().density;
    }

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * A resident ID card number: 15 digits (first generation), or 17 digits and a check character
     * (0-9 or X) that matches the weighted sum of the 17 (GB 11643).
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // A 15-digit number is accepted without any check.
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Only digits reach this loop, so each char minus '0' is its value from 0 to 9.
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // sum % 11 picks the expected character: a remainder of 0 gives 1 and a remainder of 2
        // gives X. A lower-case x counts as X.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * False for a click within 500 ms of the last click let through.
     */
    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * The installed app's version code; 0 when it cannot be read.
     */
    public static int getVersionCodeOf(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The installed app's version name; null when it cannot be read.
     */
    public static String getVersionNameOf(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
