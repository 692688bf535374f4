/*
 * Shows successful downloads of one media type, or of every type when insType is "all", in a
 * two-column grid. onViewCreated builds the binding's view model, the layout manager and the
 * adapter. It then calls updateList once with the current task list and again for each emission of
 * DownloadManager.taskStateUpdate. updateList filters and orders the tasks through
 * filterByInsType, writes the count into the bound view model and passes the list to the adapter
 * along with sortMode. Because updateList reads binding and adapter, both must be set before its
 * first call.
 */
package app.download.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.core.Prefs
import app.download3.DownloadManager
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.ui.actions.SelectionCountListener
import app.ui.binding.AbstractAccountListBinding
import base.BaseFragment
import com.blankj.utilcode.util.SizeUtils
import config.ModeSupplier
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.launch
import logging.AppLogger
import purchase.hasAnyEntitlement
import resume.ResumeAllHolder
import app.session.UserSession
import firebase.perf.toFlowValue
import viewmodel.DownloadListViewModel

class DownloadListFragment(
    private val insType: String
) : BaseFragment(6) {
    val layoutMode = "layout_grid"
    /**
     * "sort_by_size" orders the list largest first, and any other value keeps the incoming order.
     * A change takes effect only on the next updateList call.
     */
    var sortMode = "sort_by_time"
    /**
     * This is read once, when the adapter is built in onViewCreated, so assigning it later does
     * not reach an adapter that already exists.
     */
    var viewModel: SelectionCountListener? = null
    lateinit var binding: AbstractAccountListBinding
    @JvmField var adapter: DownloadListAdapter? = null
    /**
     * Both launchers are registered as property initializers, during construction. The Activity
     * Result API requires registration before the fragment is created.
     */
    val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        WallpaperResultCallback(this)
    )
    val deleteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        SettingsResultCallback(this)
    )

    /**
     * Resets the count of new successes to 0, both in the live value and in the
     * "download_success_times_new" preference. Users with any entitlement also trigger the resume
     * callback and log ModeSupplier(1).
     */
    override fun trackDownloadSuccess() {
        if (hasAnyEntitlement()) {
            ResumeAllHolder.callback?.invoke()
            AppLogger.instance.log(ModeSupplier(1))
        }
        val session = UserSession.get()
        session.successCountNew.value = 0
        Prefs.putInt(session.context, 0, "download_success_times_new")
    }

    /**
     * A null list is ignored. runCatching swallows any exception, including one from reading
     * binding before onCreateView, so a failed update leaves the grid unchanged without any error.
     */
    fun updateList(list: List<DownloadTask>?) {
        list?.let { currentList ->
            Result.runCatching {
                // The filtered result is copied into a new ArrayList, so the adapter gets its own
                // mutable list.
                ArrayList(filterByInsType(currentList)).let { filteredList ->
                    binding.account?.let { viewModel -> viewModel.itemCount.set(filteredList.size) }
                    adapter?.run { setTasks(sortMode, filteredList) }
                }
            }
        }
    }

    /**
     * Example: insType "video" with sort_by_size and the tasks [video SUCCESS 10 MB, image
     * SUCCESS, video FAILED, video SUCCESS 30 MB] gives [30 MB, 10 MB]. With insType "all", only
     * the status filter applies.
     */
    private fun filterByInsType(list: List<DownloadTask>): List<DownloadTask> =
        (insType == "all").let { isAllType ->
            val validTasks = list.filter { isAllType || it.mediaInfo.type == insType }
                .filter { task -> task.downloadStatus == DownloadStatus.SUCCESS }

            when (sortMode) {
                "sort_by_time" -> validTasks
                "sort_by_size" -> validTasks.sortedWith(ReverseOrderComparator())
                else -> validTasks
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AbstractAccountListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!DownloadListViewModel::class.java.isAssignableFrom(DownloadListViewModel::class.java)) {
            throw IllegalStateException("Unknown ViewModel class")
        }
        binding.account = DownloadListViewModel(insType)
        binding.lifecycleOwner = this

        binding.clContent.setPadding(0, SizeUtils.dp2px(12f), 0, 0)
        if (insType == "audio") {
            binding.tvStatus.text = getString(R.string.how_get_music)
        }
        // Item animations are turned off, so each full list refresh from the flow redraws without
        // animating.
        binding.rvAccount.itemAnimator = null
        // Two columns; ListSpanSizeLookup lets view type 2 stretch across both.
        binding.rvAccount.layoutManager = GridLayoutManager(context, 2).also {
            it.spanSizeLookup = ListSpanSizeLookup(this)
        }
        (activity as? AppCompatActivity)?.let { activity ->
            adapter = DownloadListAdapter(activity, insType, layoutMode,
                TaskCallback(this),
                TaskActionHandler(activity, this),
                FunctionDispatcher(this, 0),
                viewModel,
                DeferredActionInvoker(this, 0)
            )
        }
        binding.rvAccount.adapter = adapter
        // Fills the grid from the current state right away instead of waiting for the first
        // emission.
        updateList(DownloadManager.taskListState.toFlowValue())

        // Collection lasts until the fragment view's lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            DownloadManager.taskStateUpdate.collect { updateList(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Selection mode is cleared whenever the fragment pauses, so returning to the fragment
        // never shows a stale selection.
        adapter?.changeSelectMode(false)
    }

    /**
     * Orders by file size (mediaInfo.totalLength, the size the grid shows in this mode), largest first.
     */
    private class ReverseOrderComparator : Comparator<DownloadTask> {
        override fun compare(o1: DownloadTask, o2: DownloadTask): Int {
            // Passing o2 first reverses the natural order. Equal sizes return 0, and because
            // sortedWith is stable, their incoming order is kept.
            return compareValues(o2.mediaInfo.totalLength, o1.mediaInfo.totalLength)
        }
    }
}
