package util.memo;

import m8.l_2;

/**
 * Una función cacheable que carga valores bajo demanda.
 */
public interface LoadingFunction<P, R> extends l_2<P, R> {
}
