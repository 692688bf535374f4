/*
 * Shows the enhance history in a Compose screen and handles two record actions: a full-screen
 * preview and setting a record's media as the wallpaper. onCreate sets the layout, applies the
 * system bar insets and passes the activity to MediaEnhanceHistoryScreen, which reaches
 * historyViewModel, openPreview, setWallpaper and intentLauncher through it. Both actions call a
 * record "photo" when its media type matches any image type and "video" otherwise, then log a
 * click event.
 */
package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.download.EventAgent
import android.net.Uri
import app.download.results.PhotoEnhanceResult
import app.enhance2.enhancePreviewTask
import app.ui.wallpaper.openLocalFile
import app.zenroto.ui.PreviewPagerAdapter
import com.google.common.net.MediaType
import com.synerix.android.downloads.db.LinkInfo
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import app.ui.binding.ComposeBaseBinding as ActivityComposeBinding
import app.enhance2.HistoryViewModel as EnhanceHistoryViewModel
import app.enhance2.EnhanceViewModelFactory
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

class MediaEnhanceHistoryActivity : BaseCompatActivity() {
    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var binding: ActivityComposeBinding
    /**
     * Scoped by viewModels(), so the history state survives configuration changes.
     */
    val historyViewModel: EnhanceHistoryViewModel by viewModels { EnhanceViewModelFactory(0) }
    /**
     * Results from the launched pages are ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /** Starts the system pages (wallpaper) that a history record's menu opens. */
    val intentLauncher
        get() = resultLauncher

    /** Opens the full-screen preview on [items], at [item]. */
    fun openPreview(items: List<PhotoEnhanceResult>, item: PhotoEnhanceResult) {
        // Each record is previewed from its saved URI, or from its download URL when nothing is
        // saved.
        val tasks = items.mapTo(ArrayList()) { record ->
            enhancePreviewTask(record.savedUri ?: record.downloadUrl, if (record.mediaType.`is`(MediaType.ANY_IMAGE_TYPE)) "photo" else "video")
        }
        // The start position is the index of item in items; indexOf gives -1 when item is absent.
        ZenroToActivity.start(this, PreviewPagerAdapter(tasks, items.indexOf(item)), "AiHistory")
        EventAgent.logEvent("enhance_history_item_click", null)
    }

    /** Opens the system pages that set a record's saved media as the wallpaper. */
    fun setWallpaper(record: PhotoEnhanceResult) {
        // With no saved URI, or a URI without a path, nothing opens, but the click event below is
        // still logged.
        val path = record.savedUri?.let { Uri.parse(it).path }
        if (path != null) {
            val type = if (record.mediaType.`is`(MediaType.ANY_IMAGE_TYPE)) "photo" else "video"
            LinkInfo.fromPath(path, type).openLocalFile(this, intentLauncher)
        }
        EventAgent.logEvent("enhance_history_item_wallpaper_click", null)
    }

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose)
        applySystemBarInsets(contentView = binding.composeView)
        binding.composeView.setContent {
            MediaEnhanceHistoryScreen(this@MediaEnhanceHistoryActivity)
        }
        // Logged after content is set, with no parameters.
        EventAgent.logEvent("enhance_history_page_show", null)
    }
}
