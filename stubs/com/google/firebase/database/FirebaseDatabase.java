/*
 * Stand-in for Firebase's realtime database (com.google.firebase:firebase-database, not served
 * here). Every database, whatever URL names it, is the tree the backend serves under
 * <api.baseUrl>firebase/ (system property api.baseUrl, http://localhost:8080/ by default); its
 * references read that tree over HTTP and tell their listeners of changes (see Poller).
 */
package com.google.firebase.database;

import com.google.firebase.database.core.Path;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    private FirebaseDatabase() {
    }

    /** One instance per URL, as the real SDK keeps them. */
    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = instances.get(url);
        if (database == null) {
            database = new FirebaseDatabase();
            instances.put(url, database);
        }
        return database;
    }

    /**
     * For tests: ends every listener, as the end of the app's process does. Under Robolectric the
     * stand-in outlives each test's app, so testing.BackendStandIn calls this after each test.
     */
    public static void resetForTest() {
        Poller.reset();
    }

    public DatabaseReference getReference(String path) {
        // This stub does not check the path, while the real getReference throws DatabaseException
        // for one holding '.', '#', '$', '[' or ']'.
        return new DatabaseReference(this, new Path(path));
    }

    /** Where the backend serves the tree: <api.baseUrl>firebase, without a closing slash. */
    String getRootUrl() {
        String base = System.getProperty("api.baseUrl", "http://localhost:8080/");
        return (base.endsWith("/") ? base : base + "/") + "firebase";
    }
}
