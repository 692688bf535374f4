package selnevia.instagram.video.downloader.photo.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit

import app.ui.actions.DownloadContainerWrapper

import selnevia.instagram.video.downloader.photo.R

import logging.AppLogger as Logger
import com.android.now.uicomponent.base.BaseActivity

/**
 * The download history as a page of its own. It hosts the download list, which draws the bars,
 * the tabs and the selection, and stands alone because its "type" argument is "activity".
 */
class DownloadHistoryActivity : BaseActivity() {

    companion object Launcher {

        /**
         * Opens the history at tab [pageIndex]; [from] is the entry point logged by the list.
         * Nothing happens without a context.
         */
        @JvmStatic
        fun start(context: Context?, pageIndex: Int = 0, from: String? = null) {
            context ?: return
            context.startActivity(
                Intent(context, DownloadHistoryActivity::class.java)
                    .putExtra("init_page_index", pageIndex)
                    .putExtra("from", from)
            )
        }
    }

    /** Made once; it gets the caller's entry point and start tab from the intent. */
    private val historyFragment = lazy {
        DownloadContainerWrapper().apply {
            arguments = bundleOf(
                "from" to (intent?.getStringExtra("from") ?: ""),
                "type" to "activity",
                "init_page_index" to (intent?.getIntExtra("init_page_index", 0) ?: 0)
            )
        }
    }
    fun getHistoryFragment() = historyFragment.value

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        Logger.e { "DownloadHistoryTT:: onSaveInstanceState: outState: $outState" }
    }

    /**
     * Skipping super also leaves view state unrestored.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Logger.e { "DownloadHistoryTT:: onRestoreInstanceState: savedInstanceState: $savedInstanceState" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container)

        Logger.e { "DownloadHistoryTT:: onCreate: savedInstanceState: $savedInstanceState" }

        // Allowing state loss keeps the commit from throwing once state has been saved.
        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            add(R.id.fragmentContainer, getHistoryFragment())
        }
    }
}
