/*
 * Identifiable result for requestFromSource, pairing the handle's uuid with the loaded response,
 * which may be null.
 */
package com.brabevio.abc.http.entity;

import com.brabevio.abc.http.callback.Identifiable;

import java.util.UUID;

public class ResponseMessage implements Identifiable {
    private UUID uuid;
    private ResponseEntity response;

    public ResponseMessage(UUID uuid,ResponseEntity response){
        this.uuid=uuid;
        this.response=response;
    }

    @Override
    public boolean matches(UUID uuid) {
        // A null uuid makes this throw NullPointerException.
        return this.uuid.equals(uuid);
    }

    @Override
    public ResponseEntity getResponse() {
        return response;
    }
}
