/*
 * Sends a finished download to the right enhance page. A task with exactly one photo opens the
 * photo page; otherwise a task with exactly one video opens the video page; otherwise a task
 * holding any photo or video opens this page so the user can choose. On creation the activity
 * looks the task up by its source extra, keeps it in the view model only if it has media, and
 * finishes when none remains. Otherwise it shows the Compose selection screen.
 */
package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.download.EventAgent
import app.ui.binding.ComposeBaseBinding as ActivityComposeBinding
import enhanceui.AiSelectMediaViewModel
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import app.download4.DownloadTask as TaskVO
import repository.TaskRepository
import theme.ThemeHelper

class AiSelectMediaActivity : BaseCompatActivity() {

    companion object {
        const val SOURCE_KEY = "source_key"
        const val FROM_KEY = "from_key"

        /**
         * Example: two photos and one video give photoCount 2 and videoCount 1, so the video page
         * opens; three photos and no video fall through to this page because hasMedia is true.
         */
        fun launchForTask(activity: Context?, from: String, taskVO: TaskVO) {
            if (activity == null) return
            var type: String? = null
            val photoCount = taskVO.linkInfoList.count { it.type == "photo" }
            if (photoCount == 1) {
                val photoItem = taskVO.linkInfoList.first { it.type == "photo" }
                PhotoEnhanceActivity.launch(activity, photoItem.localUri, from, "system")
                type = "photo"
            } else {
                val videoCount = taskVO.linkInfoList.count { it.type == "video" }
                if (videoCount == 1) {
                    val videoItem = taskVO.linkInfoList.first { it.type == "video" }
                    val videoPath = videoItem.localUri
                    // A single video with no local path opens nothing and logs no event.
                    if (videoPath != null) {
                        VideoEnhanceActivity.start(activity, videoPath, from)
                        type = "video"
                    }
                } else if (taskVO.hasMedia()) {
                    val intent = Intent(activity, AiSelectMediaActivity::class.java)
                    intent.putExtra(SOURCE_KEY, taskVO.mediaInfo.source)
                    intent.putExtra(FROM_KEY, from)
                    activity.startActivity(intent)
                    type = "multiple"
                }
            }
            // Type stays null when no page was started, so the event is logged only after a
            // launch.
            if (type != null) {
                EventAgent.logEvent("go_ai_enhance", bundleOf("from" to from, "type" to type))
            }
        }

        /** The same as [launchForTask]. */
        fun start(activity: Context?, from: String, taskVO: TaskVO) {
            launchForTask(activity, from, taskVO)
        }
    }

    /** The same as [launchForTask], for callers that go through a launcher. */
    object Launcher {
        fun start(activity: Context?, from: String, taskVO: TaskVO) {
            launchForTask(activity, from, taskVO)
        }
    }

    /** The way the page was opened, under the name its item click reads it by. */
    val pageContent: Lazy<String?> = lazy { from }

    lateinit var binding: ActivityComposeBinding

    /**
     * The view model is built directly, not through ViewModelProvider, so each activity instance
     * gets its own.
     */
    private val viewModelLazy = lazy {
        AiSelectMediaViewModel(this)
    }

    val from: String? by lazy {
        intent.getStringExtra(FROM_KEY)
    }

    private fun viewModel() = viewModelLazy.value

    /** The download's photos and videos, the media an enhance can take. */
    fun selectableItems() = viewModel().items

    override fun getThemeRes() = ThemeHelper.themeRes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose)
        viewModel().apply {
            // The source extra names the task to load; takeIf drops a task that has no photo or
            // video, which leads to the finish below.
            task = TaskRepository.findTask(
                this@AiSelectMediaActivity,
                intent.getStringExtra(SOURCE_KEY)
            )?.takeIf {
                it.hasMedia()
            }
        }
        if (viewModel().task == null) {
            finish()
            return
        }
        applySystemBarInsets(contentView = binding.composeView)
        binding.composeView.setContent {
            AiSelectMediaScreen(this@AiSelectMediaActivity)
        }
    }
}

/** Whether the task holds a photo or a video, the media an enhance can take. */
internal fun TaskVO.hasMedia(): Boolean = linkInfoList.any { it.type == "photo" || it.type == "video" }
