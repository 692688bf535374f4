/*
 * Holds a map from class-set keys to decode chains, one key that can be replaced atomically, and a
 * shared chain built entirely from Object types.
 */
package app.typemap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import cachekey.ClassSetKey;
import decodepath.DecodeChain;
import decodepath.DecodeStep;
import maps.CompactMap;
import transcode.DefaultTranscoder;

public final class TypeConverterCache {
    /**
     * Because this chain is static, every instance shares it; its single step has an empty list, a
     * default transcoder and a null last argument.
     */
    public static final DecodeChain<?, ?, ?> defaultEntry = new DecodeChain<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new DecodeStep<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new DefaultTranscoder<>(),
                    null
            )),
            null
    );

    public final CompactMap<ClassSetKey, DecodeChain<?, ?, ?>> typeMap = new CompactMap<>();
    public final AtomicReference<ClassSetKey> lastKey = new AtomicReference<>();

}
