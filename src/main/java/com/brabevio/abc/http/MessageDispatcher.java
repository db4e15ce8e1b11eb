/*
 * Broadcasts result objects to every registered Handler. dispatch wraps the object in a Message
 * tagged MSG_WHAT and sends a copy to each live Handler, which then picks out results by uuid.
 * Handlers are kept through weak references, so a collected one is dropped on the next register,
 * unregister or dispatch pass. All access to the handler list is synchronized on the list, so
 * dispatch may be called from worker threads.
 */
package com.brabevio.abc.http;

import android.os.Handler;
import android.os.Message;

import com.brabevio.abc.http.callback.Identifiable;
import com.brabevio.abc.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 描述：消息分发者
 */

public class MessageDispatcher {
    private static final String TAG=MessageDispatcher.class.getSimpleName();
    /**
     * Receivers check this tag before treating message.obj as an Identifiable.
     */
    public static final int MSG_WHAT = 4097;
    private static List<HandlerRef> handlers = new ArrayList<>();

    private static class HandlerRef {
        WeakReference<Handler> handlerRef;

        HandlerRef(Handler handler) {
            handlerRef = new WeakReference<>(handler);
        }
    }

    private MessageDispatcher() {
    }

    /**
     * 获取单例
     */
    public static MessageDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    static class Holder {
        static MessageDispatcher INSTANCE = new MessageDispatcher();
    }

    /**
     * 注册Handler
     */
    public void register(Handler handler) {
        synchronized (handlers) {
            Iterator<HandlerRef> iterator = handlers.iterator();
            while (iterator.hasNext()) {
                Handler handlerInList = iterator.next().handlerRef.get();
                // Dropping an equal entry first means a handler registered twice still receives
                // each message only once.
                if (null == handlerInList || handlerInList.equals(handler)) {
                    iterator.remove();
                }
            }
            handlers.add(new HandlerRef(handler));
        }
    }

    /**
     * 反注册
     */
    public void unregister(Handler handler) {
        synchronized (handlers) {
            Iterator<HandlerRef> iterator = handlers.iterator();
            while (iterator.hasNext()) {
                Handler handlerInList = iterator.next().handlerRef.get();
                if (null == handlerInList || handlerInList.equals(handler)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 分发消息
     */
    public void dispatch(Identifiable obj) {
        // Index 1 names the caller of dispatch, used only for the log line; a changed call depth
        // logs a different frame.
        StackTraceElement[] stacks= new Throwable().getStackTrace();
        String fileName= stacks[1].getFileName();
        String methodname= stacks[1].getMethodName();
        int lineNumber= stacks[1].getLineNumber();
        // Capitalises the caller's method name for the log, e.g. onResponse becomes OnResponse.
        methodname=methodname.substring(0,1).toUpperCase()+methodname.substring(1);

        StringBuilder debugBuilder=new StringBuilder();
        debugBuilder.append("[ (").append(fileName).append(":").append(lineNumber).append(")#").append(methodname).append(" ] ");
        LogUtil.logKeypoint(TAG,"收到消息:来自------------>"+debugBuilder.toString());

        synchronized (handlers) {
            Iterator<HandlerRef> iterator = handlers.iterator();
            while (iterator.hasNext()) {
                Handler handler = iterator.next().handlerRef.get();
                // A cleared reference is removed here rather than skipped.
                if (null == handler) {
                    iterator.remove();
                    continue;
                }
                // obtainMessage sets this handler as the target, so sendToTarget queues the
                // message on that handler's own thread.
                Message message = handler.obtainMessage();
                message.obj = obj;
                message.what = MSG_WHAT;
                message.sendToTarget();
            }
        }
    }
}
