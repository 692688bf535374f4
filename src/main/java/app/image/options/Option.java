/*
 * A named, typed option with a default value and an updater that writes the key and value into a
 * disk-cache digest. Equality and hash depend only on the key string.
 */
package app.image.options;

import android.text.TextUtils;

import java.security.MessageDigest;

import strings.StringBuilders;

public final class Option<T> {
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        // Options created without an updater contribute nothing to the disk cache key.
        @Override
        public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        }
    };
    public final String key;
    public final CacheKeyUpdater<T> updater;
    public final T value;
    /**
     * The key's UTF-8 bytes, filled on first use by Options.updateDiskCacheKey; volatile so other
     * threads see the written array.
     */
    public volatile byte[] keyBytes;


    public interface CacheKeyUpdater<T> {
        void update(byte[] bArr, T t, MessageDigest messageDigest);
    }

    public Option(String str, T t, CacheKeyUpdater<T> cacheKeyUpdater) {
        // A null or empty key throws IllegalArgumentException, so every option has a non-empty
        // key.
        if (!TextUtils.isEmpty(str)) {
            this.key = str;
            this.value = t;
            this.updater = cacheKeyUpdater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    /**
     * The value comes first, then the key. The option gets the no-op updater, so its value adds
     * nothing to disk cache keys.
     */
    public static Option of(Object obj, String str) {
        return new Option<>(str, obj, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Option)) {
            return false;
        }
        // Options with the same key are equal even when their defaults or updaters differ.
        return this.key.equals(((Option) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Option{key='");
        return StringBuilders.build(sb, this.key, "'}");
    }
}
