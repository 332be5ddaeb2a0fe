/*
 * Interface for getting a FallbackSource. NullFallbackProvider is a singleton implementation that
 * always returns null, and its private constructor makes INSTANCE its only instance.
 */
package app.serialization;

import app.types.FallbackSource;

public interface FallbackProvider {

    public static final class NullFallbackProvider implements FallbackProvider {
        public static final NullFallbackProvider INSTANCE = new NullFallbackProvider();

        private NullFallbackProvider() {
        }

        @Override
        public FallbackSource getFallback() {
            return null;
        }
    }

    FallbackSource getFallback();
}
