/*
 * Builds a map from module names to new module instances, creating each class reflectively with
 * newInstance. It matches the layout that ModuleProcessor.buildSource emits: a ModuleInterfaces
 * subclass whose getModuleInterface fills a new HashMap on every call.
 */
package com.brabevio.abc.processor;

import com.brabevio.abc.module.ModuleInterface;

import java.util.HashMap;
import java.util.Map;

public class ModuleInterfaces$$SUFFIX extends ModuleInterfaces {
    @Override
    public Map<String, ModuleInterface> getModuleInterface() {
        // The map and every instance are created anew per call, so callers never share module
        // objects between calls.
        Map<String, ModuleInterface> retMap = new HashMap<String, ModuleInterface>();
        ModuleInterface m1 = null;
        // A failed newInstance is only printed, and m1 stays null, so "bill" still gets a key but
        // maps to null.
        try {
            m1 =
                    com.brabevio.huolhw.driver.module.BillModule.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        retMap.put("bill",
                m1);
        ModuleInterface m2 = null;
        try {
            m2 =
                    com.brabevio.huolhw.driver.module.PermissionModule.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        retMap.put("permission",
                m2);
        ModuleInterface m3 = null;
        try {
            m3 =
                    com.brabevio.huolhw.driver.module.BootModule.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        retMap.put("boot",
                m3);
        ModuleInterface m4 = null;
        try {
            m4 =
                    com.brabevio.huolhw.driver.module.PartyModule.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        retMap.put("party",
                m4);
        ModuleInterface m5 = null;
        try {
            m5 =
                    com.brabevio.huolhw.driver.module.HomepageModule.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        retMap.put("homepage",
                m5);
        // Entries were put into a HashMap, so iterating the result does not follow the put order
        // above.
        return retMap;
    }
}
