/*
 * Caller's token for a pending request: it holds the uuid from BaseDataManager and the result
 * callback, and LifecycleObserver matches it against broadcast messages.
 */
package com.brabevio.abc.http.entity;

import android.os.Message;

import com.brabevio.abc.http.MessageDispatcher;
import com.brabevio.abc.http.callback.Identifiable;
import com.brabevio.abc.http.callback.RequestTracker;
import com.brabevio.abc.http.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 描述：承载请求信息及回调处理
 */
public class RequestHandle<T extends ResponseEntity> {
    //请求唯一标识
    UUID uuid;

    //请求状态需直接存储
    Map<String, Object> extra = new HashMap<>();

    //结果回调
    ResponseCallback<T> callback;

    public UUID getUuid() {
        return uuid;
    }

    /**
     * Setters return this for chaining but with a raw type, so a chained call loses T.
     */
    public RequestHandle setUuid(UUID uuid) {
        this.uuid = uuid;
        return this;
    }

    public ResponseCallback<T> getCallback() {
        return callback;
    }

    public RequestHandle setCallback(ResponseCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Nothing is delivered until this is called; the tracker registers the handle for matching
     * results.
     */
    public void execute(RequestTracker tracker){
        tracker.track(this);
    }

    @SuppressWarnings({ "unchecked" })
    public T extractResult(Message message) {
        if (message.what != MessageDispatcher.MSG_WHAT || !(message.obj instanceof Identifiable)) {
            return null;
        }

        // Unchecked cast: a response of another type surfaces only where the callback uses it as
        // T.
        return (T)((Identifiable)message.obj).getResponse();
    }

    //通过uuid判定
    public boolean isResultFor(Message message) {
        return message.what == MessageDispatcher.MSG_WHAT
                && message.obj instanceof Identifiable
                && ((Identifiable)message.obj).matches(uuid);
    }
}
