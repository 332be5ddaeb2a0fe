package util.memo;

import m8.a_2;

/**
 * Un proveedor de valores cargables e informa su estado.
 */
public interface LoadableSupplier<T> extends a_2<T> {
    /**
     * True once a value has been loaded, so callers can check without forcing a load.
     */
    boolean isLoaded();
}
