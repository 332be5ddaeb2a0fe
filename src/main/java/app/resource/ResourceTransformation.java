package app.resource;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms a resource to the target size; as a Key it must also feed the digest.
 */
public interface ResourceTransformation<T> extends Key
{
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
