package app.ui.dialogs

import app.download4.DownloadTask
import app.download4.TaskSource
import app.ui.actions.LoadingStateMapper
import app.ui.actions.TaskManager
import com.inmobi.media.xj_2

/**
 * Shared initializer; [kind] selects which body runs against [target].
 */
class HotTemplateTask(private val target: Any?, private val kind: Int) : () -> Any? {

    /**
     * Each branch casts target to its own type, so a kind that doesn't match the target throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 is true only for data whose source is PARSE_FHD.
            0 -> (target as ParseStatusData).from == TaskSource.PARSE_FHD.toString()
            1 -> xj_2.o(target as xj_2)
            // Kind 2 submits the mapped loading task and yields Unit.
            2 -> {
                val task = target as DownloadTask
                TaskManager.submit(LoadingStateMapper.toLoadingTask(task))
                Unit
            }
            else -> "[HotTemplate] directGenerate failed: " + (target as String)
        }
    }
}
