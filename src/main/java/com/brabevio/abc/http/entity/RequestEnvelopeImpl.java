/*
 * Concrete RequestEnvelope subtype that only forwards both constructor arguments.
 */
package com.brabevio.abc.http.entity;

public class RequestEnvelopeImpl extends RequestEnvelope {
    public RequestEnvelopeImpl(RequestEntity baseParam, ResponseEntity response) {
        super(baseParam, response);
    }
}
