/*
 * Holds option values for one request in a map keyed by Option. Lookups return the stored value or
 * the option's default. Every stored entry is fed into the disk cache key, and equality and hash
 * compare the whole map.
 */
package app.image.options;

import java.security.MessageDigest;

import collection.IndexedArrayMap;
import util.lru.MemoryCache;

public final class Options implements CacheKey {
    public final MemoryCache values = new MemoryCache();

    public final <T> T get(Option<T> option) {
        IndexedArrayMap map = values;
        // containsKey is checked instead of a null result, so a stored null is returned as null
        // rather than replaced by the default.
        if (map.containsKey(option)) {
            return (T) map.get(option);
        }
        return option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Options)) {
            return false;
        }
        return values.equals(((Options) obj).values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + values + '}';
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            IndexedArrayMap map = values;
            // Walks the map's entries by index; options that only supply a default are not stored
            // and add nothing.
            if (i < map.size) {
                Option option = (Option) map.keyAt(i);
                Object value = values.valueAt(i);
                Option.CacheKeyUpdater<Object> cacheKeyUpdater = option.updater;
                // On first use the key is encoded with the shared charset and kept on the option
                // for later calls.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
                }
                cacheKeyUpdater.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }
}
