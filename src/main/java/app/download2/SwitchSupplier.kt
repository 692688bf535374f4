package app.download2

import app.download4.DownloadTask
import kotlinx.serialization.ContextualSerializer

/** Supplies the contextual serializer for [DownloadTask] for case 0, otherwise the preview log message. */
internal class SwitchSupplier(private val caseIndex: Int) : Function0<Any?> {
    override operator fun invoke(): Any {
        // Any index other than 0 returns the log message and never throws.
        when (this.caseIndex) {
            // The DownloadTask serializer is looked up in the serializers module; with a null
            // fallback, an unregistered type fails.
            0 -> return ContextualSerializer(DownloadTask::class, null, emptyArray())
            else -> return "[Preview] No result URL available"
        }
    }
}
