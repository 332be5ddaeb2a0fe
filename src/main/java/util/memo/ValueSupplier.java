package util.memo;

import m8.a_2;

/**
 * Proveedor de valores cacheados en el caché de valores.
 */
public interface ValueSupplier<T> extends a_2<T> {
}
