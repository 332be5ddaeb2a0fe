package util.memo;

import kotlin.jvm.functions.Function0;

/**
 * Proveedor de valores cacheados en el caché de valores.
 */
public interface ValueSupplier<T> extends Function0<T> {
}
