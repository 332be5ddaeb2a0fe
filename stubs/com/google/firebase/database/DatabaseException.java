/*
 * Stand-in for Firebase's realtime database (com.google.firebase:firebase-database, not served
 * here): the failure of a read, or of mapping a value onto a class.
 */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
