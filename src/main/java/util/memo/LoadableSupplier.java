package util.memo;

import kotlin.jvm.functions.Function0;

/**
 * Un proveedor de valores cargables e informa su estado.
 */
public interface LoadableSupplier<T> extends Function0<T> {
    /**
     * True once a value has been loaded, so callers can check without forcing a load.
     */
    boolean isLoaded();
}
