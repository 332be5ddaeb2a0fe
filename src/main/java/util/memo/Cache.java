package util.memo;

/**
 * Interface para un caché unificado de almacenamiento de valores.
 */
public interface Cache<K, V> {
}
