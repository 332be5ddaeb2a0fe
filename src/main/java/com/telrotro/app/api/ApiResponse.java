package com.telrotro.app.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Headers;
import retrofit2.Response;

/**
 * One answer of the backend as AllianceService's calls deliver it: the body of a successful
 * response, or the error's message (the first JSON:API error's detail or title, a "message" field,
 * or the body's text) for a failed one or a call that did not reach the server.
 */
public class ApiResponse<T> {
    public final int code;
    public final T body;
    public final String errorMessage;
    public final Headers headers;

    public ApiResponse(Throwable error) {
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
            body = null;
            errorMessage = message(response);
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    private static String message(Response<?> response) {
        String text = null;
        try {
            if (response.errorBody() != null) {
                text = response.errorBody().string();
            }
        } catch (IOException ignored) {
        }
        if (text == null || text.trim().isEmpty()) {
            return response.message();
        }
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                if (object.has("errors") && object.get("errors").isJsonArray() && object.getAsJsonArray("errors").size() > 0) {
                    JsonObject error = object.getAsJsonArray("errors").get(0).getAsJsonObject();
                    for (String key : new String[]{"detail", "title"}) {
                        if (error.has(key) && error.get(key).isJsonPrimitive()) {
                            return error.get(key).getAsString();
                        }
                    }
                }
                if (object.has("message") && object.get("message").isJsonPrimitive()) {
                    return object.get("message").getAsString();
                }
            }
        } catch (RuntimeException notJson) {
            // the body's text is the message
        }
        return text;
    }
}
