package com.brabevio.abc.module;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：模块注册，注册结果交给监听者
 */
public class ModuleManager {

    public interface RegistrationListener {
        void registered(String name, ServiceEntry entry);

        void registeredAll(Map<String, ServiceEntry> map);
    }

    public interface ServiceResolver {
        ServiceEntry resolve(String name);
    }

    private RegistrationListener listener;
    private ServiceResolver resolver;

    private static class Holder {
        static ModuleManager INSTANCE = new ModuleManager();
    }

    public static ModuleManager getInstance() {
        return Holder.INSTANCE;
    }

    public void registerListener(RegistrationListener listener) {
        this.listener = listener;
    }

    public void setResolver(ServiceResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * registerListener must have been called first, because the listener is used without a null
     * check. The map is copied, so later changes to the caller's map do not reach the listener.
     */
    public void registerAll(Map<String, ? extends ServiceEntry> modules) {
        listener.registeredAll(new HashMap<String, ServiceEntry>(modules));
    }
}
