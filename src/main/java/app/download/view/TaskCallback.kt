/*
 * Opens the preview for a clicked task. If the fragment is attached and the adapter holds a task
 * list, it runs the preview jump on the IO dispatcher in the fragment's lifecycle scope, which
 * cancels it when that lifecycle ends.
 */
package app.download.view

import androidx.lifecycle.lifecycleScope
import app.download4.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class TaskCallback(private val fragment: DownloadListFragment) : (DownloadTask) -> Unit {
    override fun invoke(task: DownloadTask) {
        val fragment = fragment
        val context = fragment.context ?: return
        var tasks: ArrayList<DownloadTask>? = null
        tasks = fragment.adapter?.let {
            it.tasks
        } ?: return
        fragment.lifecycleScope.launch(Dispatchers.IO) { JumpToPreviewCoroutine(Ref.ObjectRef<List<DownloadTask>>().apply { element = tasks }, task, context, fragment)() }
    }
}
