/*
 * Callback delivering a text result together with an int code.
 */
package com.brabevio.abc.network.http.callback;

public interface TextCallback {
    void onResult(int code, String t);
}
