package com.brabevio.abc.http.callback;

import com.brabevio.abc.http.entity.ResponseEntity;

import java.util.UUID;

/**
 * 描述：按uuid识别的结果载体
 */
public interface Identifiable {
    /**
     * True when this result belongs to the request identified by the given uuid.
     */
    boolean matches(UUID uuid);

    ResponseEntity getResponse();
}
