/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, whose push servers
 * cannot be had here): no message is ever delivered. getToken gives this installation's token, made
 * once and kept in the application's preferences, so a later start gets the same one. The real
 * library finds the application through FirebaseApp (started by a content provider of its
 * manifest); here it finds the running application itself.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        Context application;
        try {
            application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(e);
        }
        SharedPreferences preferences = application.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        // The task is already complete when it is returned, unlike Firebase's, which completes
        // only once the token has come back from its servers.
        return Tasks.forResult(token);
    }
}
