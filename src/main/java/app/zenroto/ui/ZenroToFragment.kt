/*
 * Hosts one preview page backed by a PreviewLayoutController created on construction. onCreateView
 * inflates the binding, which onViewCreated then uses to give the view the activity's ad
 * container, attach the preview holder and apply any pending state. Later lifecycle callbacks
 * pause playback, replay the current index on resume, mark the presenter inactive once the view
 * goes, and cancel loading and release video holders on destroy.
 */
package app.zenroto.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import logging.AppLogger
import app.zenroto.logging.ZenroToAdapter
import app.zenroto.logging.ReleasePlayLogger
import app.media.TaskItemWrapper
import app.ui.binding.SubstituteBinding
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer
import selnevia.instagram.video.downloader.photo.view.view.SubstituteView
import java.util.HashSet

class ZenroToFragment(
    val activity2: ZenroToActivity,
    val previewData: TaskItemWrapper,
    fromTag: String,
    contextActivity: ZenroToActivity,
    hostActivity: ZenroToActivity
) : Fragment() {
    var balanceBinding: SubstituteBinding? = null
    var pendingState: PreviewState? = null
    /**
     * Built in init and kept for the fragment's lifetime; every lifecycle callback below goes
     * through it.
     */
    val presenter: PreviewLayoutController

    init {
        AppLogger.instance.log { "ZenroToActivityTT:: initPreviewPage: taskVO: " + previewData.taskVO }
        presenter = PreviewLayoutController(
            activity2,
            this,
            previewData.taskItem,
            fromTag,
            contextActivity,
            hostActivity
        )
        val instantiatedFragmentBinding = balanceBinding
        if (instantiatedFragmentBinding != null) {
            presenter.attachPreview(instantiatedFragmentBinding.itemHolder)
        }
        val instantiatedState = pendingState
        if (instantiatedState != null) {
            presenter.applyState(instantiatedState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        balanceBinding = DataBindingUtil.inflate<SubstituteBinding>(inflater, R.layout.fragment_multi, container, false)
        return balanceBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val balanceBinding1 = balanceBinding
        if (balanceBinding1 != null) {
            val substituteView: SubstituteView = balanceBinding1.substituteView
            val adContainer: CustomBannerAdContainer = activity2.getActivityBinding().adContainer
            substituteView.adContainer = adContainer
            // A show that the view flagged as pending before it had a container is passed to the
            // container now.
            if (substituteView.pendingShow) {
                adContainer.show(substituteView.pendingAd)
            }
            // Attaching first means the pending state is applied to a preview that already has its
            // holder.
            presenter.attachPreview(balanceBinding1.itemHolder)
            pendingState?.let(presenter::applyState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    fun refreshVisibleHolders() {
        val presenter = presenter
        val vpxAdapter = presenter.adapter
        if (vpxAdapter != null) {
            // A non-null needsRefresh turns on replay: every video holder is reset, and only the
            // one at the adapter's current position plays again.
            val audioMode = presenter.needsRefresh != null
            val iterator = vpxAdapter.holders.iterator()
            while (iterator.hasNext()) {
                val nextHolder = iterator.next()
                if (nextHolder is ZenroToAdapter.VideoViewHolder) {
                    nextHolder.reset()
                    if (audioMode) {
                        if (nextHolder.position == vpxAdapter.currentPosition) {
                            nextHolder.play()
                        }
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val presenter = presenter
        // After a configuration change, the preview is reset and laid out again at the current
        // index.
        presenter.resetPreview()
        presenter.refreshLayout(presenter.currentIndex, false)
    }

    override fun onPause() {
        super.onPause()
        // Does nothing while the presenter has no adapter.
        presenter.adapter?.pausePlayback()
    }

    override fun onStop() {
        super.onStop()
        presenter.adapter?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        val presenter = presenter
        val int = presenter.currentIndex
        // Resuming replays the page at the current index, which PreviewPageChangeListener keeps
        // updated on each selection.
        presenter.playAt(int)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With isActive false, PreviewVisibilityListener no longer starts playback for this page.
        presenter.isActive = false
    }

    override fun onDestroy() {
        super.onDestroy()
        val presenter = presenter
        presenter.mediaHelper?.let {
            // Cancels the loader's task only when the helper exists and its loader holds a task.
            it.loader.task?.cancel()
        }
        presenter.adapter?.let {
            AppLogger.instance.log(ReleasePlayLogger())
            // Released holders are collected and removed after the loop, so holders is not
            // modified while it is being iterated.
            val videoViewHolders = HashSet<RecyclerView.ViewHolder>()
            val iterator = it.holders.iterator()
            while (iterator.hasNext()) {
                val holder = iterator.next()
                if (holder is ZenroToAdapter.VideoViewHolder) {
                    holder.release()
                    videoViewHolders.add(holder)
                }
            }
            it.holders.removeAll(videoViewHolders)
        }
    }
}
