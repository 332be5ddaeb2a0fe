/*
 * Stand-in for Firebase's realtime database (com.google.firebase:firebase-database, not served
 * here): why the server ended a listener.
 */
package com.google.firebase.database;

public class DatabaseError {
    public static final int PERMISSION_DENIED = -3;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error for an HTTP status the backend answered a read with. */
    static DatabaseError fromStatus(int status, String body) {
        int code = status == 401 || status == 403 ? PERMISSION_DENIED : UNKNOWN_ERROR;
        return new DatabaseError(code, "HTTP " + status + (body == null || body.isEmpty() ? "" : ": " + body));
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
