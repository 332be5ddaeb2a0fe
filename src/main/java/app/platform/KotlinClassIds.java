package app.platform;

public final class KotlinClassIds {
    private static final a9.c_2 platformDependentClassId = new a9.c_2("kotlin.internal.PlatformDependent");

    /**
     * Returns the same shared instance on every call, so callers may compare the result by
     * identity.
     */
    public static final a9.c_2 getPlatformDependentClassId() {
        return platformDependentClassId;
    }
}
