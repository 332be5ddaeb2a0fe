/*
 * Stand-in for Firebase's realtime database (com.google.firebase:firebase-database, not served
 * here): a location's path inside the database, written "/a/b/c" ("/" for the root).
 */
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Path {
    private final List<String> segments;

    public Path(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        segments = Collections.unmodifiableList(parts);
    }

    private Path(List<String> segments) {
        this.segments = segments;
    }

    public Path child(String path) {
        List<String> parts = new ArrayList<>(segments);
        parts.addAll(new Path(path).segments);
        return new Path(Collections.unmodifiableList(parts));
    }

    /** The last segment, or null for the root. */
    public String getBack() {
        // Gives the last segment as a String, where Firebase's own Path.getBack gives a ChildKey.
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
