package app.serialization;

import app.names.ClassId;

public final class CoroutineClassIds {
    /**
     * A single shared id instance, returned on every call.
     */
    private static final ClassId continuationId = new ClassId("kotlin.coroutines.experimental.Continuation");

    public static final ClassId getContinuationId() {
        return continuationId;
    }
}
