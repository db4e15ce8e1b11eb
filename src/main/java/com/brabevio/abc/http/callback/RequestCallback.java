package com.brabevio.abc.http.callback;

import com.brabevio.abc.http.entity.RequestEntity;
import com.brabevio.abc.http.entity.RequestEnvelope;
import com.brabevio.abc.http.entity.ResponseEntity;

import java.util.UUID;

/**
 * 描述：请求分发与执行者之间的回调
 */
public interface RequestCallback {
    /**
     * Receives the raw response text for the envelope's request; onFailure receives the exception
     * instead of text.
     */
    void onResponse(RequestEnvelope requestEnvelope, String data);

    void onFailure(RequestEnvelope requestEnvelope, Exception exception);

    <T extends ResponseEntity> void dispatch(RequestEntity baseParam, T response, UUID uuid);
}
