/*
 * Handles a tap on one of the rating stars. Only the first tap per hasRatedState flag does
 * anything: it logs the star number and routes by it. Stars 1 to 4 open FeedbackDialog; star 5
 * tries the Play in-app review, falls back to a browser, and then updates the window guide.
 */
package app.compose.ui

import app.download.EventAgent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.feedback.FeedbackDialog
import guide.RatingGuideState
import selnevia.instagram.video.downloader.photo.app.App
import util.BrowserUtils
import util.PreferenceUtils
import windowguide.WindowClickJob
import windowguide.WindowGuideManager
import kotlinx.coroutines.launch

internal class StarClickAction(
    private val controller: GuideComposables,
    private val context: Context,
    private val starCount: Int,
    private val hasRatedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is set before anything else, so later taps on any star sharing it do nothing
        // until its value is set back to false.
        if (!hasRatedState.value) {
            hasRatedState.value = true
            RatingGuideState.isVisible.value = false
            EventAgent.logEvent("view_rate_click", Bundle().apply { putInt("star", starCount) })
            // Star 1 also logs view_rate_click1; stars 2 to 4 only show the dialog.
            when (starCount) {
                1 -> {
                    EventAgent.logEvent("view_rate_click1", null)
                    FeedbackDialog().show(context)
                }
                5 -> {
                    // If context is not an Activity, neither the review nor the browser opens, but
                    // the event and window guide steps below still run.
                    val activity = context as? Activity
                    if (activity != null) {
                        // The in-app review needs the remote config flag plus a non-null
                        // reviewManager and reviewInfo from InAppReviewHolder; if any is missing,
                        // the listing page opens in a browser instead.
                        if (FirebaseRemoteConfig.getInstance().getBoolean("is_user_google_inner_score")) {
                            val reviewManager = InAppReviewHolder.reviewManager
                            if (reviewManager != null) {
                                val reviewInfo = InAppReviewHolder.reviewInfo
                                if (reviewInfo != null) {
                                    EventAgent.logEvent("score_inner_start", null)
                                    val task = reviewManager.launchReviewFlow(activity, reviewInfo)
                                    // The two BooleanRef flags are shared by
                                    // ReviewCompleteListener and by the ReviewTimeoutTask posted
                                    // 500 ms later, and the two receive them in opposite argument
                                    // order.
                                    val startTime = kotlin.jvm.internal.Ref.BooleanRef()
                                    val endTime = kotlin.jvm.internal.Ref.BooleanRef()
                                    task.addOnCompleteListener(ReviewCompleteListener(startTime, endTime, activity))
                                    App.mainHandler.postDelayed(ReviewTimeoutTask(endTime, startTime, activity), 500L)
                                } else {
                                    BrowserUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=" + "instagram.video.downloader.story.saver.ig")
                                }
                            } else {
                                BrowserUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=" + "instagram.video.downloader.story.saver.ig")
                            }
                        } else {
                            BrowserUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=" + "instagram.video.downloader.story.saver.ig")
                        }
                    }
                    EventAgent.logEvent("view_rate_click5", null)
                    // hasScored5 is read before key_has_score_5 is stored as true, so markShown
                    // runs only on the first five-star tap recorded in preferences.
                    val hasScored5 = PreferenceUtils.getBoolean(AppContextHolder.getAppContext(), "key_has_score_5", false)
                    val windowType = com.android.now.windowcontrol.model.a_2.a_3.g
                    WindowGuideManager.logger.log(androidx.room.x0_2(windowType, 4))
                    // status.onClick runs on the calling thread before WindowClickJob is launched
                    // in WindowGuideManager.scope with the same status.
                    val status = WindowGuideManager.getShowStatus(windowType)
                    status.onClick()
                    WindowGuideManager.scope.launch(block = WindowClickJob(status, null))
                    if (!hasScored5) {
                        WindowGuideManager.markShown(windowType)
                    }
                    PreferenceUtils.putBoolean(AppContextHolder.getAppContext(), "key_has_score_5", true)
                }
                else -> {
                    FeedbackDialog().show(context)
                }
            }
        }
    }
}
