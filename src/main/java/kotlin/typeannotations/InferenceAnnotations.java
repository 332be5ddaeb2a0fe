/*
 * Exposes a singleton, built in the static initializer, whose getAnnotations returns one fixed
 * two-element set: the names kotlin.internal.NoInfer and kotlin.internal.Exact, created once with
 * SetsKt.setOf.
 */
package kotlin.typeannotations;

import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.Set;

public final class InferenceAnnotations {
    public static final InferenceAnnotations INSTANCE;
    private static final Set<FqName> ANNOTATIONS = SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});

    static {
        InferenceAnnotations inferenceAnnotations = new InferenceAnnotations();
        INSTANCE = inferenceAnnotations;
    }

    private InferenceAnnotations() {
    }

    public final Set<FqName> getAnnotations() {
        return ANNOTATIONS;
    }
}
