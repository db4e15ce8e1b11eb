package com.brabevio.abc.http.callback;

import com.brabevio.abc.http.entity.ResponseEntity;

/**
 * 描述：请求结果回调，在主线程收到解析后的响应
 */
public interface ResponseCallback<T extends ResponseEntity> {
    /**
     * T is the response type that the request's result was parsed into.
     */
    void onResponse(T response);
}
