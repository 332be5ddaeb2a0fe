/*
 * Declares a settings contract for annotation handling, with getters for class ids, options and
 * readiness and setters for flags, mode, loader and callback. OptionChecks reads option state
 * through getOptions().
 */
package kotlin.typeannotations;

import names.ClassId;

import java.util.Set;

public interface AnnotationSettings {
    Set<ClassId> getTypes();

    public static final class OptionChecks {
        /**
         * Calls getOptions() on the given settings, so both the settings and the options they
         * return must be non-null.
         */
        public static boolean isOptionEnabled(AnnotationSettings $this) {
            return $this.getOptions().isEnabled();
        }

        public static boolean isOptionActive(AnnotationSettings $this) {
            return $this.getOptions().isActive();
        }
    }

    boolean isEnabled();

    AnnotationOptions getOptions();

    void setExcludedTypes(Set<? extends AnnotationKind> types);

    void setStrict(boolean value);

    void setTypes(Set<ClassId> value);

    void setVerbose(boolean value);

    void setTracing(boolean value);

    void setShowDetails(boolean value);

    void setRelaxed(boolean value);

    void setMode(AnnotationMode value);

    void setLoader(AnnotationLoader value);

    void setSkipCache(boolean value);

    void setLogEnabled(boolean value);

    void setCallback(AppLogger value);

    boolean isReady();
}
