// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry serves:
// nothing is sent to a server; what is "uploaded" is written to a local folder (see FirebaseStorage).
package com.google.firebase.storage;

import android.net.Uri;
import java.io.File;

/** A path in the bucket; uploads to it write the file under the storage's local root. */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString;
        while (child.startsWith("/")) child = child.substring(1);
        while (child.endsWith("/")) child = child.substring(0, child.length() - 1);
        if (child.isEmpty()) return this;
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /** The path from the bucket's root, starting with "/". */
    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        int i = path.lastIndexOf('/');
        return i < 0 ? path : path.substring(i + 1);
    }

    public String getBucket() {
        return storage.getBucket();
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    public StorageReference getRoot() {
        return new StorageReference(storage, "");
    }

    public StorageReference getParent() {
        if (path.isEmpty()) return null;
        int i = path.lastIndexOf('/');
        return new StorageReference(storage, i < 0 ? "" : path.substring(0, i));
    }

    /**
     * Only uploads are offered here; Firebase's references also download, list, delete and give
     * download urls.
     */
    public UploadTask putBytes(byte[] bytes) {
        return UploadTask.start(this, null, bytes, null);
    }

    public UploadTask putBytes(byte[] bytes, StorageMetadata metadata) {
        return UploadTask.start(this, metadata, bytes, null);
    }

    public UploadTask putFile(Uri uri) {
        return UploadTask.start(this, null, null, uri);
    }

    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        return UploadTask.start(this, metadata, null, uri);
    }

    File localFile() {
        return new File(storage.getRoot(), path);
    }

    @Override
    public String toString() {
        return "gs://" + storage.getBucket() + "/" + path;
    }
}
