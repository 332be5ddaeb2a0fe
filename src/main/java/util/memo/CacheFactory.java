package util.memo;

import Z7.y_2;

import m8.a_2;
import m8.l_2;

/**
 * Interfaz principal para fábricas de caché.
 */
public interface CacheFactory {
    <T> LoadableSupplier<T> createLazy(a_2<? extends T> loader);
    <T> LoadableSupplier<T> createWithFallback(
            a_2<? extends T> loader,
            l_2<? super Boolean, ? extends T> fallback,
            l_2<? super T, y_2> onLoaded
    );
    <T> LoadableSupplier<T> createWithDefault(a_2<? extends T> loader, T defaultValue);
    <K, V> Cache<K, V> newCache();
    <T> ValueSupplier<T> createSupplier(a_2<? extends T> supplier);
    <K, V> ComputeCache<K, V> newComputeCache();
    <K, V> ValidatingFunction<K, V> newValidatingCache(l_2<? super K, ? extends V> function);
    <T> T getOrCompute(a_2<? extends T> computation);
    <K, V> LoadingFunction<K, V> newLoadingCache(l_2<? super K, ? extends V> function);
}
