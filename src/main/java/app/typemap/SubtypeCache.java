/*
 * Holds a map from class-set keys to lists of classes and one key that can be replaced atomically;
 * it has no logic of its own.
 */
package app.typemap;

import cachekey.ClassSetKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import maps.CompactMap;

public final class SubtypeCache {
    public final AtomicReference<ClassSetKey> lastKey = new AtomicReference<>();
    public final CompactMap<ClassSetKey, List<Class<?>>> subtypeMap = new CompactMap<>();
}
