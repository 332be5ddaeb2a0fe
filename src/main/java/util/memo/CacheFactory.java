package util.memo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Interfaz principal para fábricas de caché.
 */
public interface CacheFactory {
    <T> LoadableSupplier<T> createLazy(Function0<? extends T> loader);
    <T> LoadableSupplier<T> createWithFallback(
            Function0<? extends T> loader,
            Function1<? super Boolean, ? extends T> fallback,
            Function1<? super T, Unit> onLoaded
    );
    <T> LoadableSupplier<T> createWithDefault(Function0<? extends T> loader, T defaultValue);
    <K, V> Cache<K, V> newCache();
    <T> ValueSupplier<T> createSupplier(Function0<? extends T> supplier);
    <K, V> ComputeCache<K, V> newComputeCache();
    <K, V> ValidatingFunction<K, V> newValidatingCache(Function1<? super K, ? extends V> function);
    <T> T getOrCompute(Function0<? extends T> computation);
    <K, V> LoadingFunction<K, V> newLoadingCache(Function1<? super K, ? extends V> function);
}
