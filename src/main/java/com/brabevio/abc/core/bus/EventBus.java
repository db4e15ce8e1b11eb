/*
 * Process-wide event bus: listeners register under an integer type, and onEvent delivers an event
 * to every listener registered for its getType value. Every read and write of the listener table
 * is posted to one main-looper Handler. As a result, the table is only touched on the main thread,
 * and register, unregister and delivery run in the order they were posted. Listeners are held as
 * WeakHashMap keys, so one that nothing else references can drop out without unregistering.
 */
package com.brabevio.abc.core.bus;

import android.os.Handler;
import android.os.Looper;

import com.brabevio.abc.log.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 描述：事件总线
 */
public class EventBus implements BusListener {
    private String tag = "sample.bus";
    private Handler handler;
    /**
     * Maps each type to its listener set; the Integer value only repeats the type.
     */
    private Map<Integer, WeakHashMap<BusListener, Integer>> listeners = new HashMap<>();

    private static class Holder {
        static EventBus INSTANCE = new EventBus();
    }

    private EventBus() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onEvent(final BusEvent event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A listener that registers or unregisters from inside onEvent only posts a task,
                // so the key set is not modified during this loop.
                if (listeners.containsKey(event.getType())) {
                    for (BusListener listener : listeners.get(event.getType()).keySet()) {
                        listener.onEvent(event);
                    }
                }
            }
        });
    }


    /**
     * 获取单例
     */
    public static EventBus getInstance() {
        return EventBus.Holder.INSTANCE;
    }

    /**
     * 注册事件监听器
     */
    public void register(final int type, final BusListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.containsKey(type)) {
                    listeners.put(type, new WeakHashMap<BusListener, Integer>());
                }
                // Registering the same listener twice for a type does nothing, and the log line
                // appears only the first time.
                if (!listeners.get(type).containsKey(listener)) {
                    if (listeners.get(type).put(listener, type) == null) {
                        LogUtil.logString(tag, "register:" + listener.toString() + ",for type:" + type);
                    }
                }
            }
        });

    }

    /**
     * 反注册事件监听器
     */
    public void unregister(final int type, final BusListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.containsKey(type)) {
                    listeners.put(type, new WeakHashMap<BusListener, Integer>());
                }
                if (listeners.get(type).containsKey(listener)) {
                    if (listeners.get(type).remove(listener) != null) {
                        LogUtil.logString(tag, "unRegister:" + listener.toString() + ",for type:" + type);
                    }
                }
            }
        });

    }
}
