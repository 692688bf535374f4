/*
 * Decoder contract: handles tells whether a source can be decoded with the given options, and
 * decode produces a resource for the requested size. Both may throw IOException.
 */
package app.image.options;

import java.io.IOException;

import app.image.engine.Resource;

public interface ResourceDecoder<T, Z> {
    boolean handles(T t, Options options) throws IOException;
    Resource<Z> decode(T t, int outWidth, int outHeight,
                  Options options) throws IOException;
}
