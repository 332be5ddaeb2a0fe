/*
 * A map from Option to value that also acts as a cache Key. get falls back to the option's default
 * when no value was set, and set overwrites any earlier value and returns this for chaining.
 * updateDiskCacheKey feeds each stored pair to its option's updater in map order, and equality and
 * hash come from the map contents.
 */
package app.resource;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key
{
    private final SimpleArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<Option<?>, Object>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest)
    {
        for (int i = 0; i < values.size(); i++)
        {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            updateOption(key, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void updateOption(Option<T> option, Object value,
        MessageDigest messageDigest) {
        // The cast is unchecked; it holds because set only accepts a value matching the option's
        // type.
        option.update((T) value, messageDigest);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey is checked instead of testing for a null result, so an option explicitly set
        // to null returns null, not its default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(Options options) {
        this.values.putAll(options.values);
    }

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
            "values=" + values +
            '}';
    }

}
