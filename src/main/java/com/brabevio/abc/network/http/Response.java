package com.brabevio.abc.network.http;

/**
 * 描述：请求失败或非正常返回时的状态码与说明
 */
public class Response {
    /**
     * -1 when the request failed before any HTTP status arrived; otherwise the HTTP status code.
     */
    private final int code;
    private final String message;

    public Response(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
