package com.brabevio.startup;

import com.brabevio.abc.module.ModuleManager;
import com.brabevio.abc.processor.ModuleInterfaces;

/**
 * 描述：启动时注册各模块
 */
public class Startup {
    public static void init() {
        // Registers every module in the generated map at once, keyed by its route path.
        ModuleManager.getInstance().registerAll(ModuleInterfaces.load());
    }
}
