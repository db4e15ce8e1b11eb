/*
 * Callback reporting a request's status, and failures with an ErrorCode and Response.
 */
package com.brabevio.abc.network.http.callback;

import com.brabevio.abc.network.http.Response;

public interface ResponseCallback {

    void onStatus(int code, boolean responseOk, int statusCode, String statusMessage);

    void onFailure(int code, ErrorCode errorCode, Response response);

}
