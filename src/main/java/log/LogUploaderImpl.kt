package log

import com.android.now.appcontext.AppContextHolder
import app.core.MultiTaskSupplier
import app.fileinput.FileSource
import java.io.File

class LogUploaderImpl : upload.UploadJob {
    /**
     * Both are created lazily, on first use.
     */
    val storage by lazy(StorageProvider(0))
    val uploadClient by lazy(MultiTaskSupplier(this, 1))

    override suspend fun upload(dirName: String, fileName: String, file: File): Boolean {
        val client = storage.b()
        // The remote path chains the package name, "synerix_log_report", dirName and fileName in
        // that order.
        val path = client.a(AppContextHolder.getContext().packageName)
            .a("synerix_log_report")
            .a(dirName).a(fileName)
            .toString()
        return uploadClient.uploadFile(FileSource(file, path))
    }
}
