/*
 * A resource encoder that also reports which EncodeStrategy applies under given Options.
 */
package app.resource;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface StreamEncoder<T> extends ResourceEncoder<Resource<T>>
{
    EncodeStrategy getEncodeStrategy(Options options);
}
