/*
 * Stand-in for Firebase's realtime database (com.google.firebase:firebase-database, not served
 * here): a reference to one location of the tree.
 */
package com.google.firebase.database;

import com.google.firebase.database.core.Path;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, Path path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        // This stub does not check the path, while the real child throws DatabaseException for one
        // holding '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, path.child(pathString));
    }

    /** The last segment of the path, or null for the root. */
    public String getKey() {
        return path.getBack();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && sameLocation((DatabaseReference) o);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    /** The location's full URL, as the real SDK writes it. */
    @Override
    public String toString() {
        return url();
    }
}
