/*
 * Contract for decoding data into a sized Resource; handles reports whether the given data and
 * Options are supported.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z>
{
    Resource<Z> decode(T data, int width, int height, Options options) throws IOException;

    boolean handles(T data, Options options) throws IOException;
}
