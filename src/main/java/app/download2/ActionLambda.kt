/*
 * Builds one of three results chosen by kind from the untyped payload and extra. Kind 0 returns a
 * message text, kind 1 creates a TPNative ad object, and every other kind shows the login-free
 * welfare info dialog and returns Unit.
 */
package app.download2

import android.content.Context
import ads.events.NativeAdLoader
import welfare.ui.WelfareInfoDialogParams
import welfare.ui.onInfoClick
import app.welfare.source.WelfareSource
import com.tradplus.ads.open.nativead.TPNative
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState

/**
 * payload and extra must match the types kind expects. A wrong type throws ClassCastException, and
 * a null for kind 1 or any other non-zero kind throws NullPointerException, because those casts
 * are non-null.
 */
class ActionLambda(
    private val kind: Int,
    private val payload: Any?,
    private val extra: Any?,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Both casts here are nullable, so a null url or list is allowed and is printed as
            // "null" in the concatenated text.
            0 -> "BrowserTT 单个reels video帖子解析 url:" + (payload as String?) + " reelsList: " + (extra as ArrayList<*>?)
            1 -> {
                val context = payload as Context
                val adLoader = extra as NativeAdLoader
                // The ad is built for the loader's adUnitId and returned without being loaded.
                TPNative(context, adLoader.adUnitId)
            }
            else -> {
                val context = payload as Context
                val state = extra as LoginFreeUIState
                // The format resource receives state.rewardTimes as its single argument.
                val dailyClaimTitle = String.format(context.getString(R.string.welfare_login_free_down_title), state.rewardTimes)
                val totalDailyClaimTime = state.totalDailyClaimTime
                val list = ArrayList<String>()
                list.add(context.getString(R.string.ad_free_time_desc0))
                list.add(context.getString(R.string.ad_free_time_desc1))
                list.add(context.getString(R.string.ad_free_time_desc2))

                val dailyClaimDesc3 = String.format(context.getString(R.string.ad_free_time_desc3_new), totalDailyClaimTime)
                list.add(dailyClaimDesc3)
                // The dialog gets three fixed description lines plus a fourth that is formatted
                // with totalDailyClaimTime.
                onInfoClick(WelfareInfoDialogParams(dailyClaimTitle, list, false, WelfareSource.FREE_LOGIN))
                // Unit is returned so this branch still yields the Any that the function type
                // requires.
                Unit
            }
        }
    }
}
