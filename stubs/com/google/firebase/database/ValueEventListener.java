/*
 * Stand-in for Firebase's realtime database (com.google.firebase:firebase-database, not served
 * here): the listener told of a location's value, and of the end of its listening.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    /** Called with the location's value once it is known, then again after every change. */
    void onDataChange(DataSnapshot snapshot);

    /** Called when the server refuses the location; the listener is then detached. */
    void onCancelled(DatabaseError error);
}
