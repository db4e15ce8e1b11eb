/*
 * Maps one OkHttp Request to another Request.
 */
package com.brabevio.abc.network.http.callback;

import okhttp3.Request;

public interface RequestInterceptor {
    Request intercept(Request request);
}
