/*
 * Drives Robolectric's main looper in small steps while the backend answers on its own threads.
 * until() polls a condition, and result() uses it to wait for a LiveData's first value that is not
 * LOADING. Pausing the choreographer first makes frames come only as the looper's clock moves.
 */
package testing;

import androidx.lifecycle.LiveData;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.robolectric.shadows.ShadowChoreographer;

import app.data.AssignStatus;
import app.data.Resource2;

/**
 * Runs the main looper while the backend stand-in answers on its own threads. Frames follow the
 * clock, which moves a few milliseconds at a time, so a repeating animation cannot keep the looper
 * busy.
 */
public final class Looper {
    private Looper() {
    }

    /** Called before an activity starts. */
    public static void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Idles the main looper until the condition holds, or fails after a few seconds. */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The deadline is 8000 ms of wall time, not looper time. Each round also sleeps 10 ms so
        // the backend's threads can run and post their answers.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // a few frames more, for the bindings' pending rebinds
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The first value after LOADING. */
    public static <T> Resource2<T> result(LiveData<Resource2<T>> data) throws InterruptedException {
        // A one-element array is used because the lambda may only write into an element of an
        // effectively final local.
        Object[] last = new Object[1];
        data.observeForever(value -> last[0] = value);
        until(() -> last[0] != null && ((Resource2<?>) last[0]).status != AssignStatus.LOADING);
        @SuppressWarnings("unchecked") Resource2<T> value = (Resource2<T>) last[0];
        return value;
    }
}
