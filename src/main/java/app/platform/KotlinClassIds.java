/*
 * Holds one shared qualified Kotlin name for PlatformDependent and returns that same instance to
 * every caller.
 */
package app.platform;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class KotlinClassIds {
    private static final FqName platformDependentClassId = new FqName("kotlin.internal.PlatformDependent");

    public static final FqName getPlatformDependentClassId() {
        return platformDependentClassId;
    }
}
