package app.resource;

import android.content.Context;

import engine.Resource;

/**
 * Transforms a resource to the target size; as a CacheKey it must also feed the digest.
 */
public interface ResourceTransformation<T> extends CacheKey
{
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
