/*
 * Holds one constant FqName for the experimental coroutines Continuation class, exposed through a
 * static getter.
 */
package app.serialization;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class CoroutineClassIds {
    private static final FqName continuationId = new FqName("kotlin.coroutines.experimental.Continuation");

    public static final FqName getContinuationId() {
        return continuationId;
    }
}
