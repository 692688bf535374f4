/*
 * A Compose activity that builds its view model from two intent extras and hands it to
 * BatchDownloadPage. start and launch are the same entry point and fill in those extras.
 */
package selnevia.instagram.video.downloader.photo.batchdownload

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.batchdownload.DownloadSource
import app.batchdownload.UserViewModelFactory
import batchdownload.BatchDownloadPage
import batchdownload.BatchDownloadViewModel
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity

/**
 * Batch download from a profile: the user named by `extra_user_name` gets the first tab, the
 * other profiles the app knows follow; `extra_from` is the [DownloadSource.value] of the entry.
 */
class BatchDownloadActivity : BaseComposeActivity() {

    /**
     * Created on first use. A missing user name becomes "", and a missing or unknown from value
     * maps to DownloadSource.UNKNOWN.
     */
    val viewModel: BatchDownloadViewModel by viewModels {
        UserViewModelFactory(
            intent?.getStringExtra(EXTRA_USER_NAME).orEmpty(),
            DownloadSource.entries.firstOrNull { it.value == intent?.getStringExtra(EXTRA_FROM) } ?: DownloadSource.UNKNOWN
        )
    }

    @Composable
    override fun Content() {
        // The page's close action finishes this activity.
        BatchDownloadPage(viewModel, storagePermissionHelper) { finish() }
    }

    companion object Launcher {
        const val EXTRA_USER_NAME = "extra_user_name"
        const val EXTRA_FROM = "extra_from"

        /** Read by callers before they start the page; reading it only loads this class. */
        @JvmField
        var DEFAULT_FLAGS: Int = 0

        /** Opens the page for [userName], opened from [from]. */
        @JvmStatic
        fun start(context: Context, userName: String?, from: DownloadSource) {
            val intent = Intent(context, BatchDownloadActivity::class.java)
            // A null user name is sent as "", which the factory then receives.
            intent.putExtra(EXTRA_USER_NAME, userName.orEmpty())
            intent.putExtra(EXTRA_FROM, from.value)
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context, userName: String?, from: DownloadSource) = start(context, userName, from)
    }
}
