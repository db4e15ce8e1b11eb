/*
 * Bean for one named string record with an integer id; UserSession reads and writes these through
 * CacheRecordDao and looks them up by cacheName, for example the "USER_LOCATION" entry.
 */
package com.brabevio.huolhw.base.cache;

import com.brabevio.demo.annotations.Column;
import com.brabevio.demo.annotations.Table;

import java.io.Serializable;

@Table(name = "CacheInfo")
public class CacheInfo implements Serializable {
    @Column
    private Integer cacheId;
    /**
     * Key that CacheRecordDao.findByCacheName matches; UserSession never sets cacheId itself.
     */
    private String cacheName;
    private String cacheValue;

    public Integer getCacheId() {
        return cacheId;
    }

    public void setCacheId(Integer cacheId) {
        this.cacheId = cacheId;
    }

    public String getCacheName() {
        return cacheName;
    }

    public void setCacheName(String cacheName) {
        this.cacheName = cacheName;
    }

    public String getCacheValue() {
        return cacheValue;
    }

    public void setCacheValue(String cacheValue) {
        this.cacheValue = cacheValue;
    }
}
