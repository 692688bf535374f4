package app.aigc.task

import android.content.Context

import app.floating2.FloatingDownloadManager
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase_Impl
import app.core.PrefsHelper2

/**
 * Runs one deferred action picked by type. The payload must be the class that type expects, or the
 * cast throws ClassCastException. Any type other than 0 or 1 takes the last branch and needs a
 * Context.
 */
class MultiTaskAction(
    private val payload: Any,
    private val type: Int
)  : Function0<Any> {

    override fun invoke(): Any {

        // What payload holds depends on type.
        return when (type) {
            0 -> {
                VideoTaskDaoImpl(payload as AigcTaskDatabase_Impl)
            }
            1 ->{
                (payload as Function0<*>).invoke()
                Unit
            }


            else -> {
                val context = payload as Context
                PrefsHelper2.setInSituDownload(context, true)
                FloatingDownloadManager.startFloatingService(context, null)
                Unit
            }
        }

    }

}
