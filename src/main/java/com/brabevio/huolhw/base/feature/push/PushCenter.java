/*
 * Broadcasts push messages to listeners in one process-wide instance, holding each listener only
 * through a WeakReference so that registering it does not keep it alive. dispatchMessage asks each
 * live listener on the calling thread whether it accepts the message, then posts onMessage for
 * each one that does to the main looper. addListener, removeListener and dispatchMessage all prune
 * cleared references as they walk the list.
 */
package com.brabevio.huolhw.base.feature.push;

import android.os.Handler;
import android.os.Looper;

import com.brabevio.abc.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PushCenter {
    private final String TAG = "PushCenter";

    /**
     * Weak entries mean a listener with no other strong reference stops receiving messages once
     * collected, with no removeListener call.
     */
    private List<WeakReference<MessageListener>> listeners = new ArrayList<>();

    public interface MessageListener {
        boolean accepts(String identifier);

        void onMessage(String data);
    }

    private PushCenter() {
    }

    public static PushCenter getInstance() {
        return PushCenter.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        static PushCenter INSTANCE = new PushCenter();
    }

    /**
     * Any existing entry for the same listener is dropped first, so adding twice leaves one entry
     * at the end of the list; a null listener only prunes.
     */
    public void addListener(MessageListener listener) {
        Iterator<WeakReference<MessageListener>> iterator = listeners.listIterator();
        while (iterator.hasNext()) {
            WeakReference<MessageListener> listenerWeakReference = iterator.next();
            if (listenerWeakReference.get() == null || listenerWeakReference.get() == listener) {
                iterator.remove();
            }
        }
        if (listener != null) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * Matching is by identity (==), so only the same object is removed, together with any cleared
     * entries.
     */
    public void removeListener(MessageListener listener) {
        Iterator<WeakReference<MessageListener>> iterator = listeners.listIterator();
        while (iterator.hasNext()) {
            WeakReference<MessageListener> listenerWeakReference = iterator.next();
            if (listenerWeakReference.get() == null || listenerWeakReference.get() == listener) {
                iterator.remove();
            }
        }
    }

    /**
     * accepts receives the full message text, and the iterator's remove means a single dispatch
     * also cleans the list.
     */
    public void dispatchMessage(final String message) {
        final Iterator<WeakReference<MessageListener>> iterator = listeners.listIterator();
        // Every accepting listener gets its own post, so they run on the main thread in list order
        // after the loop ends.
        final Handler handler = new Handler(Looper.getMainLooper());
        while (iterator.hasNext()) {
            final WeakReference<MessageListener> reference = iterator.next();
            if (reference.get() == null) {
                iterator.remove();
                continue;
            }

            // An exception from accepts is logged and the loop goes on to the next listener.
            try {
                if (reference.get().accepts(message)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The reference can be cleared between posting and running; a
                            // listener collected by then gets nothing.
                            MessageListener listener = reference.get();
                            if (listener != null) {
                                listener.onMessage(message);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                LogUtil.logThrowable(TAG, e);
            }
        }
    }
}
