package com.brabevio.demo.base.utils;

import com.brabevio.abc.module.ServiceEntry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：模块服务表，按模块名查找入口
 */
public class ServiceRegistry {
    private static final Map<String, ServiceEntry> services = new ConcurrentHashMap<>();

    public static void registerServices(Map<String, ServiceEntry> map) {
        // A name registered again replaces its old entry. ConcurrentHashMap throws on a null key
        // or value.
        services.putAll(map);
    }

    public static ServiceEntry getService(String name) {
        // Null when no service was registered under this name.
        return services.get(name);
    }
}
