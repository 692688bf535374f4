// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry serves:
// nothing is sent to a server; what is "uploaded" is written to a local folder (see FirebaseStorage).
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** An upload: the bytes or the file's content are written to the reference's local file. */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final StorageReference reference;
    private final StorageMetadata metadata;
    private long bytesTransferred;

    UploadTask(StorageReference reference, StorageMetadata metadata) {
        this.reference = reference;
        this.metadata = metadata;
    }

    static UploadTask start(StorageReference reference, StorageMetadata metadata, byte[] bytes, Uri uri) {
        UploadTask task = new UploadTask(reference, metadata);
        EXECUTOR.execute(() -> task.run(bytes, uri));
        return task;
    }

    private void run(byte[] bytes, Uri uri) {
        File target = reference.localFile();
        File parent = target.getParentFile();
        try {
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            try (InputStream in = bytes != null ? new java.io.ByteArrayInputStream(bytes) : open(uri);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    bytesTransferred += n;
                }
            }
            // The metadata is not stored with the file; the snapshot only hands back what the
            // caller gave, where Firebase returns the metadata the server keeps.
            source.setResult(new TaskSnapshot());
        } catch (Exception e) {
            source.setException(e);
        }
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileInputStream(uri.getPath());
        }
        Context context = reference.getStorage().getContext();
        InputStream in = context == null ? null : context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot read " + uri);
        return in;
    }

    /** The state of the upload when it finished. */
    public class TaskSnapshot {
        public long getBytesTransferred() {
            return bytesTransferred;
        }

        /**
         * Equals the bytes written so far, as no size is known up front here; Firebase gives the
         * full size of what is being uploaded.
         */
        public long getTotalByteCount() {
            return bytesTransferred;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }

        public StorageReference getStorage() {
            return reference;
        }

        public UploadTask getTask() {
            return UploadTask.this;
        }
    }
}
