package util.memo;

import m8.l_2;

/**
 * Una función cacheable que comprueba un parámetro.
 */
public interface ValidatingFunction<P, R> extends l_2<P, R> {
    /**
     * Reports whether param is acceptable before the function is applied to it.
     */
    boolean isValid(P param);
}
