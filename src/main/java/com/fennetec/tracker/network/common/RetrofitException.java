package com.fennetec.tracker.network.common;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Wraps every failure of a Retrofit call. Read kind before response, because only HTTP failures
 * have a response.
 */
public class RetrofitException extends RuntimeException {

    /**
     * Identifies the event kind which triggered a {@link RetrofitException}.
     */
    public static final class ErrorKind {

        /**
         * An {@link java.io.IOException} occurred while communicating to the server.
         */
        public static final int NETWORK = 1;
        /**
         * An HTTP error response was received from the server.
         */
        public static final int HTTP = 2;
        /**
         * An internal error occurred while attempting to execute a request.
         */
        public static final int UNEXPECTED = 3;

        private static final int[] kinds = new int[]{NETWORK, HTTP, UNEXPECTED};

        protected ErrorKind() {
        }
    }

    private final String url;
    public final int kind;
    public final Response response;
    private final Retrofit retrofit;

    /**
     * The message is the status code and reason phrase, for example "404 Not Found".
     */
    public static RetrofitException fromHttpResponse(String url, Response response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();

        return new RetrofitException(message, url, response, ErrorKind.HTTP, null, retrofit);
    }

    /**
     * url, response and retrofit are all null here. The IOException is kept as the cause.
     */
    public static RetrofitException fromNetwork(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, ErrorKind.NETWORK,
                exception, null);
    }

    public static RetrofitException fromUnexpected(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, ErrorKind.UNEXPECTED,
                exception, null);
    }

    private RetrofitException(String message, String url, Response response, int kind,
                              Throwable exception, Retrofit retrofit) {
        // Passing the exception to super keeps it as the cause, so its stack trace is not lost.
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }
}
