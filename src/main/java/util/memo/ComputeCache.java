/*
 * Declares one operation that takes a key and a block producing a value.
 */
package util.memo;

import kotlin.jvm.functions.Function0;

public interface ComputeCache<K, V> {
    V compute(K key, Function0<? extends V> block);
}
