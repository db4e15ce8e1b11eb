/*
 * Keeps the current user, a cached location string and the latest update notice in static fields
 * shared across the app. init loads the newest user and the "USER_LOCATION" record and registers a
 * push listener, then in the main process either rebuilds login cookies from the saved token and
 * starts location uploading, or stops it. While no user or location record is loaded, the getters
 * return "" or false. Push messages of type "apk_update" replace updateInfo, which
 * isUpdateAvailable compares with the installed version code.
 */
package com.brabevio.huolhw.base.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brabevio.abc.network.cookie.CookieStore;
import com.brabevio.demo.base.utils.CommonUtils;
import com.brabevio.update.UpdateInfo;
import com.brabevio.huolhw.base.app.BaseApplication;
import com.brabevio.huolhw.base.cache.db.CacheRecordDao;
import com.brabevio.huolhw.base.cache.db.UserInfoDao;
import com.brabevio.huolhw.base.feature.location.LocationUploader;
import com.brabevio.huolhw.base.feature.push.PushCenter;
import com.brabevio.huolhw.model.ServerConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSession {
    public static final String GPS_ADDRESS_KEY = "GPS_LOCATION_ADDRESS_STREET";
    private static UpdateInfo updateInfo = null;
    private static UserInfo userInfo = null;
    private static boolean dataLoaded = false;
    private static CacheInfo userLocationCache = null;

    public static void init() {
        userInfo = UserInfoDao.findLatest();
        userLocationCache = CacheRecordDao.findByCacheName("USER_LOCATION");
        // Added on every init call and in every process, before the main-process check.
        PushCenter.getInstance().addListener(pushListener);

        if (BaseApplication.getInstance().isMainProcess()) {
            //已登录时从保存的token恢复cookie
            if (userInfo != null && userInfo.isLoginStatus() && !TextUtils.isEmpty(userInfo.getToken())) {
                // Each ";"-separated item containing "=" becomes one cookie for the base URL's
                // host; items without "=" are skipped. Example: "a=1; b=x=y" gives a=1 and b=x=y,
                // since the limit of 2 keeps later "=" in the value and trim drops the space.
                List<Cookie> tokens = new ArrayList<Cookie>();
                for (String item : userInfo.getToken().split(";")) {
                    if (item.contains("=")) {
                        String[] nameValue = item.split("=", 2);
                        tokens.add(new Cookie.Builder()
                                .domain(HttpUrl.parse(ServerConfig.INSTANCE.getBaseUrl()).host())
                                .name(nameValue[0].trim()).value(nameValue[1].trim()).build());
                    }
                }
                CookieStore.getInstance().saveFromResponse(HttpUrl.parse(ServerConfig.INSTANCE.getBaseUrl()), tokens);
                LocationUploader.getInstance().start(userInfo.getUuid());
            } else {
                // Reached when there is no user, it is logged out or its token is empty.
                LocationUploader.getInstance().stop();
            }
        }
    }

    public static String getUserName() {
        return userInfo != null ? userInfo.getUserName() : "";
    }

    public static boolean isLoggedIn() {
        return userInfo != null ? userInfo.isLoginStatus() : false;
    }

    public static String getUserLocation() {
        return userLocationCache != null ? userLocationCache.getCacheValue() : "";
    }

    /**
     * The same CacheInfo object is kept and saved on each call, so its name stays "USER_LOCATION"
     * and only the value changes.
     */
    public static void setUserLocation(String location) {
        if (userLocationCache == null) {
            userLocationCache = new CacheInfo();
            userLocationCache.setCacheName("USER_LOCATION");
        }
        userLocationCache.setCacheValue(location);
        CacheRecordDao.saveRecord(userLocationCache);
    }

    /**
     * Returns def when no record exists or its value is null; an empty stored value is returned as
     * is.
     */
    public static String getCacheOrDefault(String name, String def) {
        CacheInfo info = CacheRecordDao.findByCacheName(name);
        return info != null
                && info.getCacheValue() != null
                ? info.getCacheValue() : def;
    }

    /**
     * Builds a fresh record without cacheId on every call; how it relates to an existing record of
     * that name is up to CacheRecordDao.
     */
    public static void saveCache(String name, String value) {
        CacheInfo info = new CacheInfo();
        info.setCacheName(name);
        info.setCacheValue(value);
        CacheRecordDao.saveRecord(info);
    }

    private static PushCenter.MessageListener pushListener = new PushCenter.MessageListener() {
        @Override
        public boolean accepts(String msg) {
            try {
                // Malformed JSON, a missing message_type or any other type returns false.
                JSONObject j = new JSONObject(msg);
                return TextUtils.equals(j.optString("message_type", ""), "apk_update");
            } catch (JSONException e) {
                return false;
            }
        }

        @Override
        public void onMessage(String msg) {
            // An accepted update message carries the update info in its fields, as the update
            // check's reply does.
            setUpdateInfo(new Gson().fromJson(msg, UpdateInfo.class));
        }
    };

    public static boolean isUpdateAvailable() {
        // True only when a version code is present, it is greater than the installed one and a
        // download URL is set. Both are parsed as doubles: "105" against 104 gives 105.0 > 104.0,
        // so 1; a code that fails to parse makes compare return 0, which counts as no update.
        return updateInfo != null && updateInfo.getVersionCode() != null && new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareVersions(((String) lhs), ((String) rhs));
            }

            public int compareVersions(String v1, String v2) {
                try {
                    return Double.valueOf(Double.parseDouble(v1)).compareTo(Double.valueOf(Double.parseDouble(v2)));
                } catch (Exception e) {
                    return 0;
                }
            }
        }.compare(updateInfo.getVersionCode(), String.valueOf(CommonUtils.getVersionCodeOf(BaseApplication.getInstance()))) > 0
                && !TextUtils.isEmpty(updateInfo.getDownloadUrl());
    }

    public static UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public static void setUpdateInfo(UpdateInfo updateInfo) {
        UserSession.updateInfo = updateInfo;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static boolean getDataLoaded() {
        return dataLoaded;
    }

    public static void setDataLoaded(boolean loaded) {
        dataLoaded = loaded;
    }

}
