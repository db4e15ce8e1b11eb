package com.brabevio.demo.sample;

import static org.junit.Assert.assertEquals;

import com.brabevio.huolhw.base.cache.CacheInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void queryWithWhereAndArgsReturnsOnlyMatchingRowsInOrder() {
        new DbBuilder().setVersion(1).setName("testDB").init(RuntimeEnvironment.getApplication());
        Database db = Database.getInstance("testDB");
        String[][] rows = {{"a", "1"}, {"b", "2"}, {"a", "3"}};
        for (String[] row : rows) {
            CacheInfo info = new CacheInfo();
            info.setCacheName(row[0]);
            info.setCacheValue(row[1]);
            db.save(null, info);
        }

        // "id DESC" puts the row saved last first, so of the two "a" rows "3" comes before "1";
        // the where argument leaves out the "b" row.
        List<CacheInfo> found = db.query(CacheInfo.class, "cacheName = ?", new String[]{"a"}, null, null, "id DESC", null);
        assertEquals(2, found.size());
        assertEquals("3", found.get(0).getCacheValue());
        assertEquals("1", found.get(1).getCacheValue());
    }
}
