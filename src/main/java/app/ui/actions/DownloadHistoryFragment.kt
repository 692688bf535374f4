/*
 * Hosts a tabbed pager of download-list pages and coordinates sort order, select mode and batch
 * delete or share across them. Tab titles come from tabTitles and pages from tasks, which
 * getPageHolders reads as DownloadListFragment instances; the pager adapter serves those same
 * instances by position. onViewCreated builds the tabs, attaches the pager, hands each page
 * itemListener, restores the saved sort and start page, then starts observing. A page change
 * restyles the tabs and turns off select mode on every page; performBatchAction takes checked
 * tasks from the current page only and clears the selection afterwards. Most public entry points
 * return early when the fragment is not added or has no activity.
 */
package app.ui.actions

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.advert.AdvertHelper
import app.audio.AudioStateCache
import app.core.BooleanCallback
import app.core.PrefsHelper2
import app.coroutine.AppScope
import app.mediadelete.ui.DeleteConfirmDialog
import app.dialog.ProgressDialog
import app.download.view.DownloadListFragment
import app.download3.DownloadManager
import app.download4.DownloadTask
import firebase.perf.toFlowValue
import logging.AppLogger
import app.share.ShareTarget as ShareType
import share.ShareHelper
import callback.ShareCallback
import app.toast.ToastHelper
import app.ui.base.BaseFragment
import app.ui.binding.HomeTabsBaseBinding
import app.ui.binding.NameBaseBinding
import click.throttle.ThemeUtils
import app.ui.handlers.ChangeListener
import app.init.CacheInit
import floating.wrapper.TextProvider
import util.DialogUtils
import app.home.viewmodel.HomeViewModel
import app.download.EventAgent
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils
import kotlinx.coroutines.launch

class DownloadHistoryFragment : BaseFragment(5) {

    lateinit var binding: HomeTabsBaseBinding
    var progressDialog: ProgressDialog? = null
    var onTabChanged: ((Int) -> Unit)? = null
    var onSelectionModeChanged: ((Boolean) -> Unit)? = null
    private val viewModel by activityViewModels<HomeViewModel>()

    private val tabTitles by lazy(TextProvider(this, 1))

    private val tasks by lazy(CacheInit(1))

    /**
     * Starting at -1 means the first onPageSelected, even for position 0, is not treated as a
     * repeat and does run the tab styling.
     */
    var selectedTab = -1
    /**
     * Sort key shared by all pages; it is loaded from and written back to the
     * "user_setting_sort_type" preference.
     */
    var currentSortType = "sort_by_time"
    val itemListener = SelectionCountListener(this)

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            AppLogger.i(PageSelectedMessage(this@DownloadHistoryFragment, position))
            // A callback for the page already recorded as selected does nothing.
            if (selectedTab == position) {
                return
            }
            binding.tabLayout.getTabAt(position)?.select()
            selectedTab = position
            val currentPholder = getCurrentPageHolder()
            // The container is told that select mode ended only when the newly shown page is not
            // selecting; either way, the loop below then switches every selecting page out of
            // select mode.
            val isSelectMode = currentPholder.adapter?.selectMode == true
            if (!isSelectMode) {
                onSelectionModeChanged?.invoke(false)
            }
            getPageHolders().forEach {
                val adapter = it.adapter
                if (adapter?.selectMode == true) {
                    adapter.changeSelectMode(false)
                }
            }
            // Only the selected tab's label gets the medium style; tabs without a custom view
            // holding tvName are skipped.
            for (index in 0 until binding.tabLayout.tabCount) {
                val tabView = binding.tabLayout.getTabAt(index)
                    ?.customView?.findViewById<TextView>(R.id.tvName)
                    ?: continue
                val selected = index == selectedTab
                try {
                    if (selected) {
                        tabView.setTextAppearance(R.style.TextBase_Medium)
                    } else {
                        tabView.setTextAppearance(R.style.TextBase_Regular)
                    }
                } catch (e: Exception) {
                    // If applying the text appearance throws, this falls back to setting the same
                    // label's typeface to bold or normal.
                    try {
                        tabView.setTypeface(tabView.typeface, if (selected) Typeface.BOLD else Typeface.NORMAL)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
            // Reports 0 to the container whatever the new position is.
            onTabChanged?.invoke(0)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }
    }

    /**
     * Built on first use in onViewCreated; childFragmentManager ties the page fragments to this
     * fragment.
     */
    private val pagerAdapter = lazy {
        TabPagerAdapter(
            childFragmentManager, lifecycle
        )
    }

    /**
     * Type 0 deletes and any other type shares the checked tasks; the empty-selection toast words
     * 2 as share and everything else as upload, so type 1 with nothing checked shows the upload
     * wording.
     */
    fun performBatchAction(type: Int) {
        val selectedFiles = mutableListOf<DownloadTask>()
        val currentHolder = getCurrentPageHolder()
        // Only checked tasks from the current page's adapter are collected; a null adapter or task
        // list gives an empty selection.
        val selectedPrivateFiles = currentHolder.adapter?.tasks?.filter { it.isChecked }

        if (selectedPrivateFiles != null) {
            selectedFiles.addAll(selectedPrivateFiles)
        }
        if (selectedFiles.isEmpty()) {
            val action = when (type) {
                0 -> R.string.multi_delete
                2 -> R.string.multi_share
                else -> R.string.multi_upload
            }
            ToastHelper.showText(
                getString(R.string.multi_no_select_tips, getString(action)),
                false
            )
            return
        }
        // Without a context the method returns here, and the selection stays as it was.
        val context = context ?: return
        if (type == 0) {
            EventAgent.logEvent("history_multi_select_delete_click", bundleOf("num" to selectedFiles.size))
            DialogUtils.show(DeleteConfirmDialog(context, object : BooleanCallback {
                override fun onResult(deleteFile: Boolean) {
                    // The dialog result can arrive after the fragment is detached; the delete work
                    // is then skipped, while clearSelections below returns early on its own.
                    if (isAdded && activity != null) {
                        EventAgent.logEvent("action_file_batch_delete", null)
                        // The progress dialog appears only for more than 20 files (21 show it, 20
                        // do not); an existing dialog is reused.
                        if (selectedFiles.size > 20) {
                            val dialogContext = getContext()
                            if (dialogContext != null) {
                                if (progressDialog == null) {
                                    progressDialog = ProgressDialog(dialogContext, getString(R.string.deleting))
                                }
                                progressDialog?.let { DialogUtils.show(it) }
                            }
                        }
                        // Deletion runs on the app-wide scope with a copy of the list, so it is
                        // independent of this fragment; the dismissal check below runs as soon as
                        // the job is launched.
                        AppScope.scope.launch(block = DeleteFilesLambda(ArrayList(selectedFiles), deleteFile))
                        if (progressDialog?.isShowing == true) {
                            progressDialog?.let { DialogUtils.dismiss(it) }
                        }
                        progressDialog = null
                        // Audio entries also have their cached state, keyed by source, removed.
                        for (task in selectedFiles) {
                            if (task.mediaInfo.type == "audio") {
                                AudioStateCache.states.remove(task.mediaInfo.source)
                            }
                        }
                    }
                    clearSelections()
                }
            }))
            return
        }
        EventAgent.logEvent("history_multi_select_share_click", bundleOf("num" to selectedFiles.size))
        val shareContext = getContext() ?: return
        val request = ShareInfoUtils.createShareRequestFromTask(shareContext, selectedFiles, true)
        if (request != null) {
            // The share type is fixed to MORE, so packageName is null and chooser is true; the
            // other branches would target a single app package.
            val shareType = ShareType.MORE
            val packageName = when (shareType) {
                ShareType.INSTAGRAM -> "com.instagram.android"
                ShareType.WHATSAPP -> "com.whatsapp"
                ShareType.MORE -> null
            }
            request.packageName = packageName
            request.chooser = packageName == null
            request.multiple = true
            ShareHelper.share(shareContext, request, ShareCallback())
        }
        // The selection is cleared whether or not a share request could be built.
        clearSelections()
    }

    /** Told the count of the current page's checked files on every check change; nothing listens by default. */
    @JvmField
    var selectionCountCallback: SelectionCountCallback? = null

    /**
     * Reloads every page from the current task list, in the current sort order (the container
     * asks for it when it is opened from the cloud box).
     */
    fun topRefreshDate() {
        setSortType(currentSortType)
    }

    /**
     * The page is picked by the pager's current index, so the task list must hold at least as many
     * entries as the pager has items.
     */
    fun getCurrentPageHolder(): DownloadListFragment {
        return getPageHolders()[binding.viewPager.currentItem]
    }

    /**
     * The cast is unchecked; the pager adapter and every loop in this class rely on this same
     * list.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPageHolders(): List<DownloadListFragment> {
        return tasks as List<DownloadListFragment>
    }

    /**
     * Leaves select mode on every page and tells the container; does nothing when the fragment is
     * not attached.
     */
    fun clearSelections() {
        if (!isAdded || activity == null) {
            return
        }
        onSelectionModeChanged?.invoke(false)
        getPageHolders().forEach {
            it.adapter?.changeSelectMode(false)
        }
    }

    /**
     * When ads are skipped, null is bound under the same slot name instead of the banner.
     */
    fun updateBannerAd() {
        if (UiRepository.shouldSkipAds()) {
            binding.adContainer.bindAd(null, "BannerDownload")
        } else {
            binding.adContainer.bindAd(
                AdvertHelper.bannerAd,
                "BannerDownload"
            )
        }
    }

    /**
     * Select mode starts only on the current page and only if it has at least one item; an empty
     * page or a missing adapter leaves everything unchanged.
     */
    fun enterSelectionMode() {
        if (!isAdded || activity == null) {
            return
        }
        val currentHolder = getCurrentPageHolder().adapter
        if (currentHolder != null && currentHolder.items.size > 0) {
            onSelectionModeChanged?.invoke(true)
            currentHolder.changeSelectMode(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeTabsBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dismissing here keeps the dialog from outliving the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
    }

    /**
     * Leaving the screen always ends select mode.
     */
    override fun onPause() {
        super.onPause()
        clearSelections()
    }

    override fun onResume() {
        super.onResume()
        // The activity is passed only if it implements ChangeListener; otherwise null is passed.
        UiRepository.setProfile(activity as? ChangeListener)
        updateBannerAd()
        // The view event is logged only when the download queue has entries.
        if (TaskManager.instance.queuedTasks.value.isNotEmpty()) {
            EventAgent.logEvent("download_history_queue_entry_view", null)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the activity-scoped view model before the views are bound.
        viewModel
        binding.lifecycleOwner = this
        onTabChanged?.invoke(0)
        val tabLayout = binding.tabLayout

        (tabTitles as List<*>).forEach { title ->
            val tabViewBinding = NameBaseBinding.inflate(layoutInflater, null, false)
            tabViewBinding.nameView.text = title as String
            val newTab = tabLayout.newTab()
            newTab.customView = tabViewBinding.root
            tabLayout.addTab(newTab)
        }

        tabLayout.addOnTabSelectedListener(MediaTypeTabListener(this))

        // With saving off, the pager does not restore its page on recreation; the start page comes
        // from init_page_index below.
        binding.viewPager.setSaveEnabled(false)
        binding.viewPager.adapter = pagerAdapter.value
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Every page is handed the same itemListener instance.
        getPageHolders().forEach {
            it.viewModel = itemListener
        }

        // Without a context the preference is not read and "sort_by_time" is used.
        val prefsContext = context
        val savedSortType = if (prefsContext == null) {
            null
        } else {
            PrefsHelper2.getStringWithDefault(prefsContext, "user_setting_sort_type", "sort_by_time")
        }
        currentSortType = savedSortType ?: "sort_by_time"
        // setSortType also writes the value back to preferences and reloads every page.
        setSortType(currentSortType)

        // A missing bundle or key both open page 0, without a scroll animation.
        val initPage = arguments?.getInt("init_page_index", 0) ?: 0
        binding.viewPager.setCurrentItem(initPage, false)

        lifecycleScope.launch(block = AddObservesLambda(this))

        ThemeUtils.setTrackedClickListener(500, QueueEntryClickListener(this), binding.clDownloading)
    }

    /**
     * Each page gets the key on itself and on its adapter, then rebuilds from the current value of
     * the download manager's task list state; a detached fragment keeps its old sort.
     */
    fun setSortType(sortBy: String) {
        if (!isAdded || activity == null) {
            return
        }
        currentSortType = sortBy
        getPageHolders().forEach {
            it.sortMode = currentSortType
            it.adapter?.sortType = currentSortType
            it.updateList(DownloadManager.taskListState.toFlowValue())
        }
        val prefsContext = context
        if (prefsContext != null) {
            PrefsHelper2.putString2(prefsContext, "user_setting_sort_type", currentSortType)
        }
    }

    /**
     * Returns the existing instances from the shared list rather than creating fragments, so pager
     * position n always maps to list entry n.
     */
    inner class TabPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return getPageHolders()[position]
        }

        override fun getItemCount(): Int {
            return getPageHolders().size
        }
    }
}
