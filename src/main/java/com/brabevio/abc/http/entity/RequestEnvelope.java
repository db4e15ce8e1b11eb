/*
 * Carries one dispatched request through the HTTP layer: the parameters, the response object and a
 * uuid copied from the caller's RequestHandle. Its extra map holds request state, such as the
 * analysisState that RequestDispatcher logs. As an Identifiable it is broadcast by
 * MessageDispatcher, and handles claim it by uuid.
 */
package com.brabevio.abc.http.entity;

import com.brabevio.abc.http.callback.Identifiable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 描述：请求信封
 */
public class RequestEnvelope implements Identifiable, Serializable {
    //请求唯一标识
    UUID uuid;

    //请求数据
    RequestEntity baseParam;

    //请求状态需直接存储
    Map<String, Object> extra = new HashMap<>();

    //返回数据
    ResponseEntity response;

    public RequestEnvelope(RequestEntity baseParam, ResponseEntity response) {
        this.baseParam = baseParam;
        this.response = response;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public RequestEntity getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(RequestEntity baseParam) {
        this.baseParam = baseParam;
    }

    @Override
    public boolean matches(UUID uuid) {
        // uuid must be set first; with none set this throws NullPointerException.
        return this.uuid.equals(uuid);
    }

    @Override
    public ResponseEntity getResponse() {
        return response;
    }

    public void setResponse(ResponseEntity response) {
        this.response = response;
    }
}
