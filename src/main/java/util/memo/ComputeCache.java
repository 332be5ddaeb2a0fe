package util.memo;

import m8.a_2;

public interface ComputeCache<K, V> {
    /**
     * Runs block to produce the value for key; the result type may be a subtype of V.
     */
    V compute(K key, a_2<? extends V> block);
}
