package com.brabevio.huolhw.base.cache.db;

import android.text.TextUtils;

import com.brabevio.huolhw.base.cache.CacheInfo;

import java.util.List;

public class CacheRecordDao {

    /**
     * Stores one record per cache name. Null records and records with an empty name are ignored
     * without error.
     */
    public static void saveRecord(CacheInfo record) {
        if (record == null || TextUtils.isEmpty(record.getCacheName())) {
            return;
        }

        // If a record with this name already exists, only its value is copied over, so the
        // existing row id is kept and the row is updated rather than duplicated.
        CacheInfo cached = findByCacheName(record.getCacheName());
        if (cached != null) {
            cached.setCacheValue(record.getCacheValue());
            record = cached;
        }

        // A positive id marks a row already in the database; a null or zero id means it is new.
        if (record.getCacheId() != null && record.getCacheId() > 0) {
            DatabaseManager.getDatabase().update(DatabaseManager.CONFIG, record);
        } else {
            DatabaseManager.getDatabase().save(DatabaseManager.CONFIG, record);
        }
    }

    public static CacheInfo findByCacheName(String cacheName) {
        // Returns only the newest row for this name (highest id), so older duplicates never win.
        List<CacheInfo> result = DatabaseManager.getDatabase().query(CacheInfo.class, "cacheName = ?", new String[]{cacheName}, null, null, "id DESC", "1");
        return result.size() > 0 ? result.get(0) : null;
    }
}
