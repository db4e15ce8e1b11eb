package com.brabevio.huolhw.base.cache.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brabevio.demo.base.components.context.DbContextProvider;
import com.brabevio.huolhw.base.cache.CacheInfo;
import com.brabevio.huolhw.base.cache.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheDaoTest {

    @Before
    public void setUp() {
        // The DAOs' database context is given this test's application before any of them runs.
        DbContextProvider.init(RuntimeEnvironment.getApplication());
    }

    private static UserInfo user(String name, String token) {
        UserInfo user = new UserInfo();
        user.setUserName(name);
        user.setToken(token);
        user.setLoginStatus(true);
        return user;
    }

    @Test
    public void savedUserIsTheLatestAndSavingItAgainOverwritesItsRow() {
        UserInfoDao.save(user("13800000001", "a=1"));
        UserInfoDao.save(user("13800000002", "b=2"));

        // findLatest answers with the user saved last, here the second name.
        UserInfo latest = UserInfoDao.findLatest();
        assertEquals("13800000002", latest.getUserName());
        assertEquals("b=2", latest.getToken());
        assertTrue(latest.isLoginStatus());

        // The same user name again with an empty token: the test expects its row updated, not a
        // row added.
        UserInfoDao.save(user("13800000002", ""));
        UserInfo again = UserInfoDao.findLatest();
        assertEquals("", again.getToken());
        // The user id is unchanged, so the second save wrote over the existing row.
        assertEquals(latest.getUserId(), again.getUserId());
    }

    @Test
    public void savingACacheNameAgainUpdatesItsOneRow() {
        CacheRecordDao.saveRecord(cache("USER_LOCATION", "old street"));
        CacheRecordDao.saveRecord(cache("USER_LOCATION", "new street"));

        assertEquals("new street", CacheRecordDao.findByCacheName("USER_LOCATION").getCacheValue());
        // Counted from the table itself, since findByCacheName alone cannot tell an update from a
        // second row.
        assertEquals(1, DatabaseManager.getDatabase().query(CacheInfo.class, "cacheName = ?",
                new String[]{"USER_LOCATION"}, null, null, null, null).size());
    }

    private static CacheInfo cache(String name, String value) {
        CacheInfo info = new CacheInfo();
        info.setCacheName(name);
        info.setCacheValue(value);
        return info;
    }
}
