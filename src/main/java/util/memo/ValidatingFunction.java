package util.memo;

import kotlin.jvm.functions.Function1;

/**
 * Una función cacheable que comprueba un parámetro.
 */
public interface ValidatingFunction<P, R> extends Function1<P, R> {
    /**
     * Reports whether param is acceptable before the function is applied to it.
     */
    boolean isValid(P param);
}
