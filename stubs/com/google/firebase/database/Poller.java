/*
 * Stand-in for Firebase's realtime database (com.google.firebase:firebase-database, not served
 * here): its sync, done by polling. One background thread reads every listened location from the
 * backend (GET <api.baseUrl>firebase/<path>, answering the location's JSON, null when empty)
 * every firebase.pollMillis milliseconds (system property, 500 by default) and hands the listeners
 * their snapshot on the main thread: a value listener first, and then whenever the JSON changes; a
 * single-value listener once. As with the SDK, a backend that cannot be reached is tried again (no
 * callback), and a refused read (401/403 or another 4xx/5xx) cancels the listener.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class Poller {
    private static Poller instance;

    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firebase-database-poller");
        thread.setDaemon(true);
        return thread;
    });

    private Poller() {
        long interval = Long.getLong("firebase.pollMillis", 500L);
        // A listener hears only the state each round reads, so a value that lasts less than one
        // interval never reaches it in this stub; the real SDK's connection pushes each change as
        // it happens.
        executor.scheduleWithFixedDelay(() -> poll(registrations), interval, interval, TimeUnit.MILLISECONDS);
    }

    static synchronized Poller get() {
        if (instance == null) {
            instance = new Poller();
        }
        return instance;
    }

    /**
     * Ends every listener and the polling thread, as the end of the app's process ends the SDK's
     * connection; the next listener starts a new poller, which reads firebase.pollMillis again.
     */
    static synchronized void reset() {
        if (instance != null) {
            instance.executor.shutdownNow();
            for (Registration registration : instance.registrations) {
                registration.active = false;
            }
            instance.registrations.clear();
            instance = null;
        }
    }

    void add(Query query, ValueEventListener listener, boolean once) {
        // Its first read comes with the next round, after the locations listened to before, so
        // that changes reach the listeners in the order the database's changes were made (as the
        // SDK's one connection delivers them).
        registrations.add(new Registration(query, listener, once));
    }

    void remove(Query query, ValueEventListener listener) {
        for (Registration registration : registrations) {
            if (registration.listener == listener && registration.query.sameLocation(query)) {
                registration.active = false;
                registrations.remove(registration);
            }
        }
    }

    /** Reads each location once for this round and tells the registrations that need telling. */
    private void poll(List<Registration> round) {
        Map<String, Read> reads = new HashMap<>();
        for (Registration registration : round) {
            if (!registration.active) {
                continue;
            }
            String url = registration.query.url();
            Read read = reads.get(url);
            if (read == null) {
                read = read(url);
                reads.put(url, read);
            }
            if (read.unreachable) {
                continue;
            }
            if (read.error != null) {
                cancel(registration, read.error);
            } else if (!registration.heard || !Objects.equals(read.json, registration.lastJson)) {
                registration.heard = true;
                registration.lastJson = read.json;
                deliver(registration, read.json);
            }
        }
    }

    private Read read(String url) {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = http.newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                return Read.refused(DatabaseError.fromStatus(response.code(), text));
            }
            return Read.value(text);
        } catch (IOException | IllegalArgumentException e) {
            return Read.UNREACHABLE;
        }
    }

    private void deliver(Registration registration, String json) {
        DatabaseReference ref = registration.query.getRef();
        main.post(() -> {
            if (!registration.active) {
                return;
            }
            if (registration.once) {
                registration.active = false;
                registrations.remove(registration);
            }
            // Each delivery gets values of its own, as the SDK's snapshots do.
            registration.listener.onDataChange(new DataSnapshot(ref, toValue(JsonParser.parseString(json.isEmpty() ? "null" : json))));
        });
    }

    private void cancel(Registration registration, DatabaseError error) {
        registration.active = false;
        registrations.remove(registration);
        main.post(() -> registration.listener.onCancelled(error));
    }

    /** JSON as the SDK's plain values: Map, List, String, Boolean, Long or Double, null. */
    static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                Object value = toValue(entry.getValue());
                if (value != null) {
                    map.put(entry.getKey(), value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(toValue(item));
            }
            return list.isEmpty() ? null : list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            try {
                return number.longValueExact();
            } catch (ArithmeticException e) {
                return number.doubleValue();
            }
        }
        return primitive.getAsString();
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        volatile boolean active = true;
        boolean heard;
        String lastJson;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }

    private static final class Read {
        static final Read UNREACHABLE = new Read(null, null, true);

        final String json;
        final DatabaseError error;
        final boolean unreachable;

        private Read(String json, DatabaseError error, boolean unreachable) {
            this.json = json;
            this.error = error;
            this.unreachable = unreachable;
        }

        static Read value(String json) {
            return new Read(json.trim(), null, false);
        }

        static Read refused(DatabaseError error) {
            return new Read(null, error, false);
        }
    }
}
