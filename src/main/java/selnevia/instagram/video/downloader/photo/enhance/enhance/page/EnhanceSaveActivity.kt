/*
 * Shows the saved result of an enhance. It reads the file URI, the source name and the from
 * extras, shows a saved toast, and renders EnhanceSavePage with them. From that page, setWallpaper
 * turns the URI into a path and opens it through intentLauncher, and pickMediaLauncher starts a
 * pick of new media. The analytics params combine from with the source name and go with the show
 * and hide events.
 */
package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.download.EventAgent
import app.ui.binding.ComposeBaseBinding as ActivityComposeBinding
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import styles.themeColor
import app.toast.ToastHelper
import android.net.Uri
import app.enhance2.EnhanceSaveUriCallback
import app.ui.wallpaper.openLocalFile
import com.synerix.android.downloads.db.LinkInfo

class EnhanceSaveActivity : BaseCompatActivity() {

    lateinit var binding: ActivityComposeBinding
    private val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    private val fromLazy = lazy {
        intent.getStringExtra("from_key")
    }

    val fileUri: String? by lazy {
        intent.getStringExtra(MEDIA_FILE_URI_KEY)
    }

    private val sourceLazy = lazy {
        intent.getStringExtra("source_name").orEmpty()
    }

    private val analyticsParamsLazy = lazy {
        // Built on first use from the from extra and the source name.
        bundleOf("from" to fromLazy.value, "type" to sourceName)
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        }

    /** Picks another photo or video to enhance; the pick opens its enhance page in place of this one. */
    val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), EnhanceSaveUriCallback(this))

    /** Opens the system pages that set the saved media as the wallpaper. */
    fun setWallpaper(fileUri: String) {
        // Uses the path part of the URI and falls back to the raw string when the URI has none.
        val path = Uri.parse(fileUri).path ?: fileUri
        // Any source name other than "photo", a missing one included, is opened as a video.
        LinkInfo.fromPath(path, if (sourceName == "photo") "photo" else "video").openLocalFile(this, intentLauncher)
    }

    val sourceName: String
        get() = sourceLazy.value

    val analyticsParams: Bundle
        get() = analyticsParamsLazy.value

    companion object {
        const val MEDIA_FILE_URI_KEY = "media_file_uri"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged and the background set before the URI check, so both happen even when the page
        // finishes at once.
        EventAgent.logEvent("enhance_save_page_show", analyticsParams)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose)
        // Reads the same extra as the lazy fileUri property, but locally, so it can be
        // null-checked and passed on.
        val fileUri = intent.getStringExtra(MEDIA_FILE_URI_KEY)
        binding.root.setBackgroundColor(themeColor(R.attr.ai_bg_save))
        if (fileUri == null) {
            finish()
            return
        }
        applySystemBarInsets(contentView = binding.composeView)
        setSystemBarsColor(
            themeColor(R.attr.ai_bg_save_content)
        )
        val source = sourceName
        binding.composeView.setContent {
            EnhanceSavePage(fileUri, source, this@EnhanceSaveActivity)
        }
        // Shown on every onCreate that passes the check, including when the activity is recreated.
        ToastHelper.showText(getString(R.string.saved_to_album), false)
    }

    override fun onPageHide() {
        super.onPageHide()
        EventAgent.logEvent("enhance_save_page_hide", analyticsParams)
    }
}
