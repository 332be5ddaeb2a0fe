/*
 * Stand-in for Firebase's realtime database (com.google.firebase:firebase-database, not served
 * here): a location that listeners attach to. A value listener hears the location's value first
 * and then every change; a single-value listener hears it once.
 */
package com.google.firebase.database;

import com.google.firebase.database.core.Path;

public class Query {
    final FirebaseDatabase database;
    final Path path;

    Query(FirebaseDatabase database, Path path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Poller.get().add(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Poller.get().add(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        Poller.get().remove(this, listener);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public Path getPath() {
        return path;
    }

    /** The URL the location is read from. */
    String url() {
        return database.getRootUrl() + path;
    }

    boolean sameLocation(Query other) {
        return other.database == database && other.path.equals(path);
    }
}
