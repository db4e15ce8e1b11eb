package com.brabevio.abc.http.callback;

import com.brabevio.abc.http.entity.RequestHandle;

/**
 * 描述：跟踪等待结果的请求
 */
public interface RequestTracker {
    /**
     * track and untrack take the same handle; between the two calls the request waits for its
     * result.
     */
    void track(RequestHandle request);

    void untrack(RequestHandle request);
}
