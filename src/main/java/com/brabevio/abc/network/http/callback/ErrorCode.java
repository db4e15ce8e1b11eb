/*
 * Enumerates request outcomes, each paired with a fixed English message that getMessage returns.
 */
package com.brabevio.abc.network.http.callback;

public enum ErrorCode {
    OK("success"),
    ERROR_PARAM("param error"),
    ERROR_URL("url error"),
    ERROR_SERVER("server error"),
    ERROR_CONNECTION("connection error"),
    ERROR_CONNECTION_NONE("no connection error"),
    ERROR_BIND("bind error"),
    ERROR_SOCKET_TIME_OUT("socket time out error"),
    ERROR_PERMISSION_DENIED("permission denied error"),
    /**
     * The trailing comma and semicolon close the constant list, so new constants go before them.
     */
    ERROR_OTHER("unknown error"), ;

    private String msg;

    ErrorCode(String m) {
        msg = m;
    }

    public String getMessage() {
        return msg;
    }
}
