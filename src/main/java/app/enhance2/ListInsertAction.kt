package app.enhance2

import analytics.realtime.EffectSnapshotTask
import androidx.sqlite.SQLiteConnection
import app.download.results.VideoEffect
import app.instagram.store.TimelineNodeDaoImpl
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode
import logging.AppLogger

/**
 * Kind 0 expects a VideoEnhanceViewModel, a VideoEffect and a List result. Any other kind expects
 * the DAO, a node list and an SQLiteConnection. Other types throw ClassCastException.
 */
class ListInsertAction(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val viewModel = owner as VideoEnhanceViewModel
                val effect = payload as VideoEffect
                val list = result as List<*>

                AppLogger.analytics.setTag("video-enhance")
                AppLogger.analytics.log(EffectSnapshotTask(effect, 1))
                val copy = dr.d0_2.r(list)

                viewModel.playEffect(copy, true, false)
            }
            else -> {
                val dao = owner as TimelineNodeDaoImpl
                val rows = payload as List<InsTimelineNode>
                val conn = result as SQLiteConnection
                dao.deleteAdapter.handleMultiple(conn, rows)
            }
        }
    }
}
