package util.memo;

import kotlin.jvm.functions.Function1;

/**
 * Una función cacheable que carga valores bajo demanda.
 */
public interface LoadingFunction<P, R> extends Function1<P, R> {
}
