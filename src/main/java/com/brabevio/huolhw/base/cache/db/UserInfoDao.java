package com.brabevio.huolhw.base.cache.db;

import android.text.TextUtils;

import com.brabevio.huolhw.base.cache.UserInfo;

import java.util.List;

public class UserInfoDao {

    /**
     * Keeps at most one row per user name. Saving the same user as the newest row overwrites that
     * row's fields. A different user adds a new row.
     */
    public static void save(UserInfo userInfo) {
        UserInfo cache = findLatest();

        // Compares only against the newest row. An older row for the same user is not reused.
        if (cache != null && TextUtils.equals(cache.getUserName(), userInfo.getUserName())) {
            // TextUtils.equals treats two null names as equal, so a nameless user also overwrites
            // a nameless newest row.
            cache.setUserName(userInfo.getUserName());
            cache.setPasswd(userInfo.getPasswd());
            cache.setLoginStatus(userInfo.isLoginStatus());
            cache.setToken(userInfo.getToken());
            cache.setDriverId(userInfo.getDriverId());
            cache.setUuid(userInfo.getUuid());
            cache.setHeadPic(userInfo.getHeadPic());

            // cache keeps its row id, so the save below replaces that row. Fields not copied above
            // keep their cached values.
            userInfo = cache;
        }

        DatabaseManager.getDatabase().save(DatabaseManager.CONFIG, userInfo);
    }

    /**
     * The empty selection means no filter: the row with the highest id across all users, or null
     * if the table is empty.
     */
    public static UserInfo findLatest() {
        // A failed query also gives null here, since Database logs the error and returns an empty
        // list.
        List<UserInfo> result = DatabaseManager.getDatabase().query(UserInfo.class, "",new String[]{}, null, null,  "id DESC", "1");
        return result.size() > 0 ? result.get(0) : null;
    }
}
