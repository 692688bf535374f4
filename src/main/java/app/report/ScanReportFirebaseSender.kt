/*
 * Builds a Firebase Storage path for a report file from the file's size and name, and logs the
 * file with that path. It then uploads the file when both storage and an uploader are available.
 * The result is true when nothing is uploaded; otherwise it is the uploader's answer, with null
 * read as false.
 */
package app.report

import app.core.FirebaseStorageProvider
import app.core.TaggedLogger
import app.fileinput.FileSource
import app.storage.FirebaseFileUploader
import dynamic.BoundInitializer
import dynamic.SimpleInitializer
import java.io.File

class ScanReportFirebaseSender {
    val reporter = lazy(SimpleInitializer(1))
    val configLazy = lazy(ReportProvider())
    val uploaderLazy = lazy(BoundInitializer(this, 2))

    suspend fun send(file: File, size: Long): Boolean {
        val storage = FirebaseStorageProvider.getStorage()
        val remotePath = if (storage != null) {
            val reportRoot = storage.reference.child("instagram.video.downloader.story.saver.ig")
                .child("app_storage_report")
            // Bucket by size: P0 above 10 GiB, P1 above 3 GiB, P2 above 1 GiB, P3 otherwise
            val priority = if (size > 10 * 1073741824L) {
                0
            } else if (size > 3 * 1073741824L) {
                1
            } else if (size > 1073741824L) {
                2
            } else {
                3
            }
            // For example, 5 GiB (5,368,709,120 bytes) is above 3 GiB, so priority is 1 and the
            // path ends in P1 followed by the fixed prefix and the file name. Exactly 10 GiB is
            // not above 10 GiB, so it also gives P1.
            reportRoot.child("P" + priority).child("3.23.0-30860-" + file.name).toString()
        } else {
            null
        }
        (reporter.value as TaggedLogger).log(ReportSendLogger(file, remotePath))
        if (remotePath == null) {
            return true
        }
        if ((uploaderLazy.value as FirebaseFileUploader?) == null) {
            return true
        }
        return (uploaderLazy.value as FirebaseFileUploader?)?.upload(FileSource(file, remotePath)) ?: false
    }
}
