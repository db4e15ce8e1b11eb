/*
 * Holds, for each observer, the RequestHandles waiting for a result, and delivers each result to
 * its handle's callback on the main thread. track queues a handle while the observer is active.
 * MessageDispatcher sends every result message to the shared mainHandler, which finds the handles
 * whose uuid matches, calls each callback once and drops them. All list changes are posted to
 * mainHandler, while release and onPause remove an observer's whole entry at once, so its pending
 * callbacks never fire. Callers must call onPause before discarding an observer, since the static
 * map keeps it reachable.
 */
package com.brabevio.abc.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.abc.http.callback.RequestTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 描述：对象的生命周期由调用者维护，销毁时由调用者进行onPause操作通知
 */

public class LifecycleObserver implements RequestTracker {
    /**
     * 该生命周期观察者是否处于激活状态
     */
    private AtomicBoolean active = new AtomicBoolean(true);

    static {
        // Runs on the main thread for each message MessageDispatcher sends; one message may
        // satisfy handles held by several observers.
        mainHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                for (LifecycleObserver observer : pendingRequests.keySet()) {
                    List<RequestHandle> requestList = pendingRequests.get(observer);
                    if (null == requestList) {
                        pendingRequests.remove(observer);
                        continue;
                    }

                    Iterator<RequestHandle> iterator = requestList.iterator();
                    while (iterator.hasNext()) {
                        RequestHandle request = iterator.next();
                        if (request.isResultFor(msg)) {
                            // 分发
                            request.getCallback().onResponse(request.extractResult(msg));
                            // Removing through the iterator drops the handle at once, so a later
                            // message with the same uuid finds nothing; untrack then posts the
                            // removal of the list once it is empty.
                            iterator.remove();
                            observer.untrack(request);
                        }
                    }
                }

            }
        };

        MessageDispatcher.getInstance().register(LifecycleObserver.mainHandler);
        // A ConcurrentHashMap lets release and onPause remove entries from other threads while
        // handleMessage iterates the key set.
        pendingRequests = new ConcurrentHashMap<>();
    }

    /**
     * 处理响应结果的主线消息Handler
     */
    static Handler mainHandler;

    /**
     * 维护每个生命周期对象的等待状态请求
     */
    static Map<LifecycleObserver, List<RequestHandle>> pendingRequests;

    @Override
    public void track(final RequestHandle request) {
        // While the observer is inactive the handle is ignored, and its result will never reach
        // the callback.
        if (active.get()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!pendingRequests.containsKey(LifecycleObserver.this)) {
                        pendingRequests.put(LifecycleObserver.this, new ArrayList<RequestHandle>());
                    }
                    pendingRequests.get(LifecycleObserver.this).add(request);
                }
            });
        }
    }

    /**
     * 由处理结果时的主线程消息Handler回调
     * see {@link LifecycleObserver#mainHandler}
     *
     * @param request 结果所对应的请求
     */
    @Override
    public void untrack(final RequestHandle request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pendingRequests.containsKey(LifecycleObserver.this)) {
                    List<RequestHandle> requestList = pendingRequests.get(LifecycleObserver.this);
                    requestList.remove(request);
                    if (requestList.isEmpty()) {
                        pendingRequests.remove(LifecycleObserver.this);
                    }
                }
            }
        });
    }

    public void release() {
        if (pendingRequests.containsKey(this)) {
            pendingRequests.remove(this);
        }
    }

    /**
     * 当生命周期对象获取焦点时设置状态为激活状态
     */
    public void onResume(MessageDispatcher dispatcher) {
        active.set(true);
    }

    /**
     * 当请求生命周期的对象失去焦点时释放所有的状态为busy的请求
     * 对象的生命周期必须由调用者维护，在对象销毁前调用onPause，否则可能会有内存泄漏
     */
    public void onPause(MessageDispatcher dispatcher) {
        active.set(false);
        if (pendingRequests.containsKey(this)) {
            pendingRequests.remove(this);
        }
    }
}
