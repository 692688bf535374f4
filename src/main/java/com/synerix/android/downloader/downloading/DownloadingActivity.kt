/*
 * Hosts the downloading screen in Compose and passes lifecycle hooks to the service stored in
 * DownloadingHistoryService. DownloadingHistoryService.init must run before this activity
 * attaches. attachBaseContext reads that lateinit property before anything else, and an unset
 * property throws. The service then wraps the base context, learns of creation and focus changes,
 * and logs a page-show event once onCreate has run.
 */
package com.synerix.android.downloader.downloading

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.android.now.uicomponent.base.ThemeScaffoldActivity
import app.downloading.DownloadingViewModel
import app.download.ui.DownloadingScreen

class DownloadingActivity : ThemeScaffoldActivity() {

    private val viewModel by viewModels<DownloadingViewModel>()

    @Composable
    override fun renderContent(modifier: Modifier) {
        DownloadingScreen(
            viewModel,
            remember(this) { { finish() } },
        )
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(DownloadingHistoryService.downloaderService.contextWrapper(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DownloadingHistoryService.downloaderService.onActivityCreate(this)
        DownloadingHistoryService.downloaderService.logEvent("downloading_page_show")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        DownloadingHistoryService.downloaderService.onWindowFocusChanged(this, hasFocus)
    }
}
