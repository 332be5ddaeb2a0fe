package kotlin.typeannotations;

import collections.SetFactory;
import names.ClassId;

import java.util.Set;

/**
 * Single shared instance holding two fixed annotation class ids.
 */
public final class InferenceAnnotations {
    public static final InferenceAnnotations INSTANCE;
    private static final Set<ClassId> ANNOTATIONS = SetFactory.setOf(new ClassId[]{new ClassId("kotlin.internal.NoInfer"), new ClassId("kotlin.internal.Exact")});

    static {
        InferenceAnnotations inferenceAnnotations = new InferenceAnnotations();
        INSTANCE = inferenceAnnotations;
    }

    private InferenceAnnotations() {
    }

    /**
     * Returns the same set object on every call.
     */
    public final Set<ClassId> getAnnotations() {
        return ANNOTATIONS;
    }
}
