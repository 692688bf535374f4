// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry serves:
// nothing is sent to a server; what is "uploaded" is written to a local folder (see FirebaseStorage).
package com.google.firebase.storage;

import android.net.Uri;
import com.google.firebase.FirebaseApp;
import java.io.File;

/**
 * The storage of one bucket. Objects are files under a local root: the folder named by the system
 * property "firebase.storage.dir" when set, else "firebase-storage" in the app's files folder.
 */
public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            // The bucket is the fixed name default-bucket, where Firebase takes it from the app's
            // options.
            instance = new FirebaseStorage("default-bucket");
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /** A reference from a gs:// or https:// storage uri; only its path is used. */
    public StorageReference getReference(Uri uri) {
        String path = uri.getPath();
        return getReference().child(path == null ? "" : path);
    }

    /**
     * The url's bucket is ignored and any scheme is accepted, unlike Firebase, which refuses a url
     * for another bucket.
     */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        return getReference(Uri.parse(fullUrl));
    }

    String getBucket() {
        return bucket;
    }

    File getRoot() {
        String dir = System.getProperty("firebase.storage.dir");
        File base;
        if (dir != null && !dir.isEmpty()) {
            base = new File(dir);
        } else {
            File filesDir;
            try {
                filesDir = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
            } catch (IllegalStateException e) {
                filesDir = new File(System.getProperty("java.io.tmpdir"));
            }
            base = new File(filesDir, "firebase-storage");
        }
        return new File(base, bucket);
    }

    android.content.Context getContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
