/*
 * A cache-keyed step that maps a resource to another resource for a target width and height.
 */
package app.image.options;

import android.content.Context;

import app.image.engine.Resource;

public interface Transformation<T> extends CacheKey {
    Resource<T> transform(
            Context context,
            Resource<T> resource,
            int outWidth,
            int outHeight);
}
