/*
 * Contract for cache keys: implementations define equals and hashCode and write their identity
 * into a disk-cache digest.
 */
package app.image.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    /**
     * Shared charset for turning key strings into digest bytes.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
