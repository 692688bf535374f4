/*
 * Uploads a log file to Firebase Storage under a path built from the app package name and the
 * given directory and file names. The storage instance and the upload client are both lazy, so
 * neither is created before the first upload.
 */
package log

import com.android.now.appcontext.AppContextHolder
import app.core.MultiTaskSupplier
import app.fileinput.FileSource
import app.storage.FirebaseFileUploader
import com.google.firebase.storage.FirebaseStorage
import java.io.File

class LogUploaderImpl : upload.UploadJob {
    @JvmField val storage = lazy { FirebaseStorage.getInstance() }
    @JvmField val uploadClient = lazy(MultiTaskSupplier(this, 1))

    override suspend fun upload(dirName: String, fileName: String, file: File): Boolean {
        val client = storage.value.reference
        // The remote path chains the package name, "synerix_log_report", dirName and fileName in
        // that order.
        val path = client.child(AppContextHolder.getContext().packageName)
            .child("synerix_log_report")
            .child(dirName).child(fileName)
            .toString()
        // Returns whatever the uploader reports. The lazy client must be a FirebaseFileUploader,
        // or this cast throws.
        return (uploadClient.value as FirebaseFileUploader).upload(FileSource(file, path))
    }
}
