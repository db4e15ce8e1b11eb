/*
 * Serializable base for response bodies, with result, count, message, code and HTTP status fields
 * behind plain accessors.
 */
package com.brabevio.abc.http.entity;

import java.io.Serializable;

public class ResponseEntity implements Serializable {

    private String result;
    private int count;
    private String msg;
    private String code;

    private int httpStatus;

    public boolean isSuccess() {
        // Only an exact "success" counts: null, "SUCCESS" or "ok" all give false.
        return "success".equals(result);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    private static final String CLASS_PREFIX = "class ";

    public void clear() {

    }
}
