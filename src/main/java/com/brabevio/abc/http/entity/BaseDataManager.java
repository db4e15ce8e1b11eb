/*
 * Starts requests for subclasses and returns a RequestHandle carrying a fresh random uuid, which
 * the result later matches. request hands the parameters to RequestDispatcher from a main-looper
 * post. requestFromSource runs a DataSource on a ThreadExecutor worker and broadcasts its result
 * itself. Both return before any work runs, so the caller can set a callback and call execute on
 * the handle.
 */
package com.brabevio.abc.http.entity;

import android.os.Handler;
import android.os.Looper;

import com.brabevio.abc.http.MessageDispatcher;
import com.brabevio.abc.http.RequestDispatcher;
import com.brabevio.abc.http.callback.DataSource;
import com.brabevio.abc.http.util.ThreadExecutor;
import com.brabevio.abc.log.LogUtil;

import java.util.UUID;

/**
 * 描述：所有的DataManager继承类
 */
public abstract class BaseDataManager {

    /**
     * 常规请求
     */
    public <T extends ResponseEntity> RequestHandle<T> request(final RequestEntity baseParam, final T response) {
        RequestHandle<T> requestHandle=new RequestHandle<>();
        // The same uuid goes to the dispatcher, so the envelope it builds matches this handle.
        final UUID uuid= UUID.randomUUID();
        requestHandle.setUuid(uuid);

        // Dispatched from the main thread's queue: by the time it runs, a caller on the main thread
        // has queued the handle's tracking (send), so the tracking comes before any result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RequestDispatcher.getInstance().dispatch(baseParam,response,uuid);
            }
        });

        return requestHandle;
    }

    /**
     * 自定义源获取数据
     */
    public <T extends ResponseEntity> RequestHandle<T> requestFromSource(DataSource<T> source){
        RequestHandle<T> requestHandle=new RequestHandle<>();
        UUID uuid= UUID.randomUUID();
        requestHandle.setUuid(uuid);

        runAsync(uuid,source);

        return requestHandle;
    }

    /**
     * 异步处理
     */
    private <T extends ResponseEntity> void runAsync(final UUID uuid, final DataSource<T> source){
        ThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                T response = null;
                try {
                    // If load throws, the exception is logged and a null response is still
                    // broadcast, so the callback fires with null.
                    response = source.load();
                } catch (Exception e) {
                    LogUtil.logThrowable("BaseDataManager", e);
                }
                ResponseMessage message =new ResponseMessage(uuid,response);
                MessageDispatcher.getInstance().dispatch(message);
            }
        });

    }
}
