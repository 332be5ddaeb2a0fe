/*
 * Wraps either a Retrofit response or a transport failure in one immutable value, which callers
 * test with isSuccessful before reading body or errorMessage. For an HTTP response the body is
 * kept only when the status is successful, and an error message only when it is not.
 */
package com.telrotro.app.api;

import java.io.IOException;

import okhttp3.Headers;
import retrofit2.Response;

/**
 * One answer of the backend as AllianceService's calls deliver it: the body of a successful
 * response, or for a failed one the error body's text (the backend's JSON, which callers read with
 * AppUtils.getJsonMessage), and for a call that did not reach the server the failure's message.
 */
public class ApiResponse<T> {
    public final int code;
    public final T body;
    public final String errorMessage;
    public final Headers headers;

    public ApiResponse(Throwable error) {
        // 500 marks a call that never got a status, so isSuccessful is false; errorMessage is null
        // when the throwable carries no message.
        code = 500;
        body = null;
        errorMessage = error.getMessage();
        headers = null;
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        headers = response.headers();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            // Reading the error body consumes it, so it is read once here and kept as text.
            try {
                if (response.errorBody() != null) {
                    message = response.errorBody().string();
                }
            } catch (IOException ignored) {
                // the status line's message stands in for an unreadable body
            }
            body = null;
            // An empty body counts as missing, so a 404 with no text gives the reason phrase, such
            // as Not Found.
            errorMessage = message == null || message.isEmpty() ? response.message() : message;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
