/*
 * Shows a banner that slides in at the top of the current activity while AIGC tasks generate, and
 * a clickable success banner once a tracked task is marked completed in the task database.
 * trackTask records the id as pending, shows the generating banner, and starts one shared
 * coroutine that collects the database's task list. The collector moves each newly completed
 * pending id into activeTaskIds, shows the success banner, and cancels itself once no ids are
 * pending. showBanner replaces any tagged banner in the decor view and schedules dismissBanner
 * five seconds later on the shared main handler; dismissBanner slides the view out and detaches
 * it.
 */
package app.aigc.notify

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import aigc.history.MediaType2
import app.aigc.task.AigcVideoTaskRecord
import app.core.ScreenMetrics
import app.databinding.ViewAigcGeneratingTipsBinding

import com.android.now.aiservice.core.TaskStatus
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.SizeUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object AigcBannerNotifier {

    /**
     * Ids whose success banner has already been handled. The check against this set stops a task
     * that shows up in several emissions from producing more than one banner. Nothing in this
     * object removes ids, so an id stays suppressed for the life of the process.
     */
    val activeTaskIds = mutableSetOf<String>()
    /**
     * Ids passed to trackTask and not yet seen completed; the collector filters on this set and
     * stops itself when it becomes empty.
     */
    val pendingTaskIds = mutableSetOf<String>()
    /**
     * Shared by every banner, so removeCallbacksAndMessages in showBanner cancels whichever
     * auto-dismiss timer is still pending.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs on the main dispatcher, so the collector updates views and the id sets on the UI
     * thread; the SupervisorJob keeps one failed child from cancelling the scope for later
     * launches.
     */
    val scope =
        CoroutineScope(kotlinx.coroutines.Dispatchers.Main + kotlinx.coroutines.SupervisorJob())
    /**
     * The single running collector; null or inactive when none is running, which is what trackTask
     * checks before launching another.
     */
    var currentJob: kotlinx.coroutines.Job? = null

    /**
     * Register a newly submitted task for completion tracking and show the generating banner.
     * Only tracked taskIds will trigger a completion banner when they finish.
     */
    fun trackTask(taskId: String) {
        // The id is added before the collector starts, so the first emission's filter already
        // includes it.
        pendingTaskIds += taskId
        AppContextHolder.run {
            val context = this.currentActivity
            // With no foreground activity the generating banner is skipped, but the id still stays
            // pending.
            if (context != null) {
                val binding =
                    ViewAigcGeneratingTipsBinding.inflate(LayoutInflater.from(context))
                val root: View = binding.root
                binding.animGenerateIng.apply {
                    visibility = View.VISIBLE
                    setAnimation("aigc_generating_anim.lottie")
                    playAnimation()
                }
                binding.ivGenerateSuccess.visibility = View.GONE
                binding.tvTitle.text = context.getString(R.string.aigc_generating_title)
                binding.tvDescription.text = context.getString(R.string.aigc_generating_description)
                binding.ivGenerateRightArrow.visibility = View.GONE
                // Taps on the generating banner do nothing; only the success banner gets a click
                // listener.
                root.isClickable = false

                showBanner(root)
            }
        }

        // Start observing if not already running
        if (currentJob?.isActive != true) {
            // The collector is launched only while an activity is present; otherwise the id
            // remains pending and observation begins on a later trackTask call made with an
            // activity showing.
            if (AppContextHolder.currentActivity != null) {
                val dbProvider = AigcTaskDatabase.Companion.getInstance(
                    AppContextHolder.application
                )
                val dao = dbProvider.taskDao()
                currentJob = scope.launch {
                    (
                        dao.observeAllTasks()
                            .map { tasks ->
                                tasks.filter {
                                    // Keeps only tracked, completed tasks and excludes those whose
                                    // from value is "photo_enhance", so those tasks get no success
                                    // banner here.
                                    it.taskId in pendingTaskIds &&
                                            it.status == TaskStatus.COMPLETED.value &&
                                            it.from != "photo_enhance"
                                }
                            }
                    ).collect { completed: List<AigcVideoTaskRecord> ->
                        for (task in completed) {
                            // Each emission carries the full list, so this guard stops a task that
                            // is still completed in later emissions from showing its banner again.
                            if (task.taskId !in activeTaskIds) {
                                activeTaskIds += task.taskId
                                pendingTaskIds -= task.taskId
                                val taskType = task.taskType
                                AppContextHolder.run {
                                    // If no activity is current, the banner is skipped, but the id
                                    // has already moved to activeTaskIds, so it is not shown later
                                    // either.
                                    val context = this.currentActivity ?: return@run
                                    val binding =
                                        ViewAigcGeneratingTipsBinding.inflate(
                                            LayoutInflater.from(context)
                                        )
                                    val root: View = binding.root
                                    binding.animGenerateIng.apply {
                                        visibility = View.GONE
                                        cancelAnimation()
                                    }
                                    binding.ivGenerateSuccess.visibility = View.VISIBLE
                                    binding.tvTitle.text =
                                        context.getString(R.string.aigc_generate_success_title)
                                    binding.tvDescription.text =
                                        context.getString(R.string.aigc_generate_success_description)
                                    binding.ivGenerateRightArrow.visibility = View.VISIBLE
                                    // A taskType of 2 or 4 opens the history screen on the image
                                    // tab; any other value, for example 1 or 3, opens the video
                                    // tab.
                                    root.setOnClickListener(
                                        HistoryClickListener(
                                            if (taskType == 2 || taskType == 4) MediaType2.IMAGE
                                            else MediaType2.VIDEO
                                        )
                                    )

                                    showBanner(root)
                                }
                            }
                        }
                        // Cancelling from inside collect ends the flow at its next suspension, and
                        // a later trackTask sees the job inactive and launches a fresh collector.
                        if (pendingTaskIds.isEmpty()) {
                            currentJob?.cancel()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns without showing anything if there is no current activity or its decor view is not a
     * ViewGroup.
     */
    fun showBanner(view: View) {
        val activity = AppContextHolder.run {
            currentActivity
        } ?: return
        val root = activity.window.decorView as? ViewGroup ?: return

        // Clears the previous banner's pending auto-dismiss so that only the timer posted below
        // for this view remains.
        mainHandler.removeCallbacksAndMessages(null)

        // Remove existing banner if any
        root.findViewWithTag<View>("aigc_generate_banner")?.let { root.removeView(it) }
        // The tag lets the next call find and replace this banner.
        view.tag = "aigc_generate_banner"

        val margin = SizeUtils.dp2px(16f)
        // Example: a 63 px status bar at 3x density gives 63 + 144 = 207 px.
        val topMargin = ScreenMetrics.getStatusBarHeight() + SizeUtils.dp2px(48f)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            setMargins(margin, topMargin, margin, 0)
        }

        // Start off-screen
        view.translationY = -(topMargin + SizeUtils.dp2px(72f)).toFloat()
        root.addView(view, params)

        // The starting offset is -(topMargin + 72dp). With the example topMargin of 207 px and 216
        // px for 72dp, the banner moves from -423 px to 0 over 350 ms.
        ObjectAnimator.ofFloat(view, "translationY", view.translationY, 0f).apply {
            duration = 350
        }.start()

        // Auto dismiss
        mainHandler.postDelayed({ dismissBanner(view) }, 5000)
    }

    /**
     * Slides the banner back up to the same off-screen offset used in showBanner and removes it
     * when the animation ends. A view that is already detached has no parent, so the call returns
     * without animating.
     */
    fun dismissBanner(view: View) {
        val root = view.parent as? ViewGroup ?: return
        val topMargin = ScreenMetrics.getStatusBarHeight() + SizeUtils.dp2px(48f)
        ObjectAnimator.ofFloat(
            view,
            "translationY",
            view.translationY,
            -(topMargin + SizeUtils.dp2px(72f)).toFloat()
        ).apply {
            duration = 350

            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Removal uses the parent captured before the animation started.
                        root.removeView(view)
                    }
                }
            )
        }.start()
    }
}
