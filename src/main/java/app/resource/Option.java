/*
 * A named setting whose identity is its key string alone, so two instances with the same key are
 * equal whatever their default or updater. Instances come from create, withKey or withDefault, and
 * the last two use a shared updater that adds nothing to a digest. When Options builds a disk
 * cache key, update hands the key's bytes, the stored value and the digest to the updater.
 */
package app.resource;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class Option<T>
{
    /**
     * One no-op instance serves every type; emptyUpdater casts it, which is harmless because it
     * never reads its arguments.
     */
    private static final OptionUpdater<Object> EMPTY_UPDATER = new OptionUpdater<Object>()
    {
        @Override
        public void update(
            byte[] keyBytes,
            Object value,
            MessageDigest messageDigest)
        {
            // Do nothing.
        }
    };

    private final String key;
    private final T defaultValue;
    private final OptionUpdater<T> updater;
    /** Array of bytes representing the key. */
    private volatile byte[] keyBytes;

    public static <T> Option<T> create(String key, T defaultValue,
        OptionUpdater<T> optionUpdater) {
        return new Option<>(key, defaultValue, optionUpdater);
    }

    private static <T> OptionUpdater<T> emptyUpdater() {
        return (OptionUpdater<T>) EMPTY_UPDATER;
    }

    private Option(String key, T defaultValue, OptionUpdater<T> updater) {
        // A null or empty key throws here, so key is never empty afterwards.
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    private byte[] getKeyBytes() {
        // Encoding is lazy. Two threads may both encode, but they store equal arrays, and volatile
        // makes the stored reference visible across threads.
        if (keyBytes == null) {
            // Encoded with Key.CHARSET so the digest input matches the cache key encoding.
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    public static <T> Option<T> withKey(String key) {
        return new Option<T>(key, null, Option.<T>emptyUpdater());
    }

    public static <T> Option<T> withDefault(String key, T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Option) {
            Option<?> other = (Option<?>) object;
            return key.equals(other.key);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" +
            "key='" + key + '\'' +
            '}';
    }

    public interface OptionUpdater<T> {
        void update(
            byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public void update(T value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }
}
