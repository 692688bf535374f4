/*
 * Acts on a delete result for an enhance history record: on the app-wide scope, it deletes the
 * video export entry that has the record's task id, but only for video records.
 */
package app.enhance2

import com.android.now.mediax.effect.ext.db.db.VideoExportDb
import app.core.BooleanCallback
import kotlinx.coroutines.launch
import com.google.common.net.MediaType
import app.download.results.PhotoEnhanceResult
import app.init2.AppScopeHolder

class HistoryDeleteCallback(private val record: PhotoEnhanceResult) : BooleanCallback {
    override fun onResult(arg: Boolean) {
        // Launched on the app scope, so the database delete outlives the screen that triggered it.
        AppScopeHolder.appScope.launch {
            // Drop the matching export entry along with the history record
            if (record.mediaType.`is`(MediaType.ANY_VIDEO_TYPE)) {
                VideoExportDb.instance.videoExportDao().deleteByTaskId(record.taskId)
            }
        }
    }

}
