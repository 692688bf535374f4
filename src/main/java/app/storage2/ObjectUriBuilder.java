/*
 * Builds a storage object URI from a source URI: the authority becomes the bucket after base/b,
 * and a non-empty normalized path follows an o segment.
 */
package app.storage2;

import android.net.Uri;

import network.StorageUris;

public final class ObjectUriBuilder {
    public final Uri sourceUri;
    public final Uri baseUri;
    public final Uri objectUri;

    public ObjectUriBuilder(Uri uri) {
        this.sourceUri = uri;
        this.baseUri = StorageUris.BASE_URI;
        String bucket = uri.getAuthority();
        Uri.Builder builder = baseUri.buildUpon()
                .appendPath("b")
                .appendEncodedPath(bucket);
        String path = PathUtils.normalizePath(uri.getPath());
        // appendPath encodes slashes, so path a/b becomes the single segment a%2Fb, while a path
        // of only "/" normalizes to empty and the URI stops at the bucket.
        if (path.length() > 0 && !"/".equals(path)) {
            builder.appendPath("o").appendPath(path);
        }
        // The built URI is kept as the object URI.
        this.objectUri = builder.build();
    }
}
