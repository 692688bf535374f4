/*
 * Turns browser actions into page navigation, clipboard copy, sharing, analytics and screen
 * launches, and for the other activity steps its pager back one page. Every BrowserAction branch
 * except Dismiss and EnterAction logs an event with the activity's fromSource under "from". The
 * event names follow the work each branch does, not the action's name: OpenBrowser goes forward,
 * Download goes back, and Cancel reloads.
 */
package app.ui.handlers

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.core.AppUtils
import app.dialog.GarriMexLauncher
import app.download.EventAgent
import app.download2.BrowserAction
import app.guide.GuidDefaultData
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * Dispatches on kind: 0 requires activity to be a BrowserActivity and p1 a BrowserAction, or the
 * casts throw. Any other kind treats activity as a ZenroToActivity and ignores p1.
 */
class ActivityActionHandler(
    private val activity: BaseCompatActivity,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Object actions match by equality; CopyLink, ShareLink and EnterAction match with is because
     * they carry a linkUrl.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Inside this block, finish, loadPage, reload, getString, webView and fromSource all
            // resolve against the cast BrowserActivity.
            0 -> with(activity as BrowserActivity) {
                val action = p1 as BrowserAction
                when (action) {
                    BrowserAction.Dismiss -> {
                        finish()
                    }

                    // Back does not pop WebView history; it logs a home event and loads the
                    // default page.
                    BrowserAction.Back -> {
                        EventAgent.logEvent(
                            "browser_home_click",
                            Bundle().apply {
                                putString("from", fromSource)
                            }
                        )
                        // The home is the browser's default page.
                        loadPage(BrowserActivity.defaultUrl())
                    }

                    // If webView is null, the event is still logged but no navigation happens; the
                    // same holds for Download.
                    BrowserAction.OpenBrowser -> {
                        EventAgent.logEvent(
                            "browser_forward_click",
                            Bundle().apply {
                                putString("from", fromSource)
                            }
                        )
                        webView?.goForward()
                    }

                    // Logs the back event and steps back in WebView history.
                    BrowserAction.Download -> {
                        EventAgent.logEvent(
                            "browser_back_click",
                            Bundle().apply {
                                putString("from", fromSource)
                            }
                        )
                        webView?.goBack()
                    }

                    is BrowserAction.CopyLink -> {
                        // The link is copied before the event is logged, so a failing copy skips
                        // both the event and the toast.
                        AppUtils.copyToClipboard(action.linkUrl)
                        EventAgent.logEvent(
                            "browser_copy_link_click",
                            Bundle().apply {
                                putString("from", fromSource)
                            }
                        )
                        // The toast text comes from the net.garrimex resource table, not the app's
                        // own R.
                        Toast.makeText(activity, net.garrimex.R.string.garrimex_copy_success, Toast.LENGTH_SHORT)
                            .show()
                    }

                    BrowserAction.OpenSettings -> {
                        EventAgent.logEvent(
                            "browser_download_history_click",
                            Bundle().apply {
                                putString("from", fromSource)
                            }
                        )
                        // Opens download history with the arguments 4 and "browser".
                        DownloadHistoryActivity.Launcher.start(
                            this,
                            4,
                            "browser"
                        )
                    }

                    BrowserAction.Retry -> {
                        EventAgent.logEvent(
                            "browser_feedback_click",
                            Bundle().apply {
                                putString("from", fromSource)
                            }
                        )
                        // Shows the GarriMexLauncher screen with "browser" as its source.
                        GarriMexLauncher.show(this, "browser")
                    }

                    BrowserAction.Refresh -> {
                        EventAgent.logEvent(
                            "browser_how_to_download_click",
                            Bundle().apply {
                                putString("from", fromSource)
                            }
                        )
                        // No navigation happens here; this writes to the shared
                        // howToDownloadGuide, which BrowserComposeHandler reads and passes to
                        // BrowserDownloadGuide.
                        BrowserActivity.howToDownloadGuide.value = GuidDefaultData(0)
                    }

                    BrowserAction.Cancel -> {
                        EventAgent.logEvent(
                            "browser_refresh_click",
                            Bundle().apply {
                                putString("from", fromSource)
                            }
                        )
                        // Cancel reloads the current page.
                        reload()
                    }

                    is BrowserAction.ShareLink -> {
                        EventAgent.logEvent(
                            "browser_share_click",
                            Bundle().apply {
                                putString("from", fromSource)
                            }
                        )
                        val title: String = getString(R.string.share_link_to_download)
                        val content = action.linkUrl
                        val intent = Intent()
                        // Builds a plain-text ACTION_SEND intent that carries the title and the
                        // link as extras.
                        intent.action = "android.intent.action.SEND"
                        intent.putExtra("android.intent.extra.TITLE", title)
                        intent.putExtra("android.intent.extra.TEXT", content)
                        intent.type = "text/plain"
                        // The chooser reuses the same title, so the user picks the target app on
                        // every share.
                        Intent.createChooser(intent, title).also {
                            activity.startActivity(it)
                        }
                    }

                    is BrowserAction.EnterAction -> {
                        // Loads the entered link without logging an event.
                        loadPage(action.linkUrl)
                    }
                }
            }

            else -> with(activity as ZenroToActivity) {
                // This event is sent with a null bundle, so it has no "from" value.
                EventAgent.logEvent("music_previous_click", null)
                // actionDown is set before the check below, so it is set even when the pager does
                // not move.
                actionDown = true
                // The pager moves only when currentPausedPos is 0.
                if (currentPausedPos == 0) {
                    val adapter = binding.vpMain.adapter
                    // A missing adapter counts as zero items, so nothing moves.
                    val itemCount = adapter?.itemCount ?: 0
                    val position = binding.vpMain.currentItem
                    if (itemCount > 0) {
                        // Wrap around to the last item when going back from the first one
                        val prev = (position - 1 + itemCount) % itemCount
                        // Passing false jumps to the page without a smooth scroll.
                        binding.vpMain.setCurrentItem(prev, false)
                    }
                }
            }
        }
    }
}
