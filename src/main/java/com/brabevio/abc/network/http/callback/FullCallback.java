/*
 * Callback receiving a request's status with an ok flag, its Response and progress counts, each
 * preceded by an int code.
 */
package com.brabevio.abc.network.http.callback;

import com.brabevio.abc.network.http.Response;

public interface FullCallback {
    void onStatus(int code,
                  boolean responseOk,
                  int statusCode,
                  String statusMessage);

    void onResponse(int code,
                    Response response);

    void onProgress(int code,
                    long current,
                    long total);
}
