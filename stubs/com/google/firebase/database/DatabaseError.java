/*
 * Stand-in for Firebase's realtime database (com.google.firebase:firebase-database, not served
 * here): why the server ended a listener.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    /** The error for an HTTP status the backend answered a read with. */
    static DatabaseError fromStatus(int status, String body) {
        return new DatabaseError("HTTP " + status + (body == null || body.isEmpty() ? "" : ": " + body));
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
