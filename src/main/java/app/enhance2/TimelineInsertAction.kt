package app.enhance2

import androidx.sqlite.SQLiteConnection
import app.download.results.VideoEffect
import app.instagram.store.TimelineNodeDaoImpl
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode
import kotlinx.coroutines.flow.update

/**
 * Kind 0 drops the effect's download URL from the applied effects. Other kinds insert the node
 * through the DAO on the given connection. Casts throw on a mismatch.
 */
class TimelineInsertAction(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val viewModel = owner as VideoEnhanceViewModel
                val effect = payload as VideoEffect

                // update reapplies the lambda on contention, so the removal is not lost to
                // concurrent changes.
                viewModel.appliedEffects.update { it - effect.downloadUrl }
            }
            else -> {
                val dao = owner as TimelineNodeDaoImpl
                val node = payload as InsTimelineNode
                val conn = result as SQLiteConnection
                dao.insertAdapter.insert(conn, node)
            }
        }
    }
}
