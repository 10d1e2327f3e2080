/*
 * Unchecked exception that carries a server RestResponse, so code that catches it can inspect the
 * reply.
 */
package com.fennetec.tracker.network;

import unnamed.RestResponse;

public class RestResponseException extends RuntimeException {

    public final RestResponse response;

    public RestResponseException(RestResponse response) {
        this.response = response;
    }

}
