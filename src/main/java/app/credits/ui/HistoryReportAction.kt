/*
 * Carries its inputs untyped and casts them only when invoked, so the caller must pair kind with
 * matching argument types or the cast throws ClassCastException.
 */
package app.credits.ui

import android.content.Context
import app.welfare.data.ClaimSource
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsHistoryResponse
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import welfare.ui.WelfareInfoDialogParams
import welfare.welfareInfoDialogParams

/**
 * Kind 0 builds the log message for a fetched credits history;
 * any other kind publishes the ad-free time dialog for the game.
 */
class HistoryReportAction(val kind: Int, val first: Any?, val second: Any?) : () -> Any {
    override fun invoke(): Any {
        when(kind) {
            // Counts all decoded items, zero-point ones included, but only the days that kept at
            // least one item.
            0 -> return "fetchHistory success: " + (first as CreditsHistoryResponse).items.size + " items, " + (second as LinkedHashMap<*, *>).size + " days"
            else -> {
                // A non-zero kind needs a Context here to resolve the string resources.
                val self = first as Context
                val formatArgs = arrayOfNulls<Any>(1)
                val formatArgs1 = arrayOfNulls<Any>(1)

                // rewardTime fills the title's placeholder and totalDailyClaimTime fills the
                // placeholder in the third description line.
                val arg0 = second as GameUIState
                formatArgs[0] = arg0.rewardTime
                val title = self.getString(R.string.ad_free_time, *formatArgs)
                formatArgs1[0] = arg0.totalDailyClaimTime

                val lines = ArrayList<String>()
                lines.add(self.getString(R.string.ad_free_time_desc0))
                lines.add(self.getString(R.string.ad_free_time_desc2))
                val desc3 = self.getString(R.string.ad_free_time_desc3_game)
                lines.add(String.format(desc3, *formatArgs1))
                val params = WelfareInfoDialogParams(title, lines, false, ClaimSource.PLAY_GAME)

                // Publishing the dialog is a write to a shared top-level property; the returned
                // Unit carries no result.
                welfareInfoDialogParams = params
                return Unit
            }
        }
    }
}
