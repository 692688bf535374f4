/*
 * Builds a FirebaseFileUploader from the app's storage and the sender's reporter. When the
 * reporter is not a TaggedLogger, null is passed in its place.
 */
package dynamic

import app.core.FirebaseStorageProvider
import app.core.TaggedLogger
import app.report.ScanReportFirebaseSender
import app.storage.FirebaseFileUploader

/**
 * Makes the uploader of the storage report (kind 2), on the app's storage; null when storage can't
 * be reached.
 */
class BoundInitializer(private val sender: ScanReportFirebaseSender, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val storage = FirebaseStorageProvider.getStorage() ?: return null
        return FirebaseFileUploader(storage, sender.reporter.value as? TaggedLogger)
    }
}
