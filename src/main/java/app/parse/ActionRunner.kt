/*
 * Runs one of several small actions chosen by actionType, each casting owner to the type that
 * action needs and returning that action's value or Unit. Types 0 and 3 only build log text. Types
 * 1, 5, 6 and 7 act on a dialog, activity, context or wrapped function, 4 reads an intent flag,
 * and any value not listed loads an animation. An owner of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.parse

import android.content.Context
import android.provider.Settings
import android.view.animation.AnimationUtils
import app.advert.AdvertHelper
import app.download.EventAgent
import app.floating2.FloatingDownloadManager
import app.fendaren.FendaRenDialog
import app.fendaren.TaggedFamilyLambda
import app.media.MediaContainer
import app.compat.ArrayConverter
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.basead3.ui.CustomNativeIntAdActivity
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.EnhanceSaveActivity
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import kotlin.jvm.internal.Ref

class ActionRunner(
    val owner: Any,
    val actionType: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (actionType) {
            // Formats the report list held in the Ref. LazyConfigProvider passes its
            // reportInfoList here with type 0, so a list that was never set prints as null.
            0 -> {

                "ParseEventReportTT:: reportInfoList: ${((owner as Ref.ObjectRef<*>).element)}"

            }
            1 -> {
                val it = owner as FendaRenDialog
                it.dismissSafely()
                // Permission is requested only when the app cannot already draw overlays. Its
                // callback runs TaggedFamilyLambda with the same dialog and tag 0.
                if (!Settings.canDrawOverlays(AppContextHolder.getAppContext())) {
                    FloatingDownloadManager.requestOverlayPermission(
                        it.requireActivity(), "", { TaggedFamilyLambda(it, 0).invoke() }
                    )
                }
                Unit
            }
            2 -> {
                owner as MediaContainer
                Unit
            }
            3 -> {
                "BrowserTT:: high light details: ${owner as List<*>}"

            }
            4 -> {
                val that = owner as CustomNativeIntAdActivity
                // Defaults to true both when the activity has no intent and when the extra is
                // absent.
                that.intent?.getBooleanExtra("native_int_can_close", true) ?: true
            }
            5 -> {
                val that = owner as EnhanceSaveActivity
                EventAgent.logEvent("enhance_save_click_next", ArrayConverter.toBundle("type" to that.sourceName))
                // A source of "finish" ends the activity with result code 1. Any other source
                // preloads ads and opens the picker limited to image and video MIME types.
                if (that.sourceName == "finish") {
                    that.setResult(1)
                    that.finish()
                } else {
                    AdvertHelper.preloadAds()
                    that.pickMediaLauncher.launch(
                        arrayOf(
                            "image/*",
                            "video/*"
                        )
                    )
                }
                Unit
            }
            6 -> {
                val context = owner as Context
                // Any failure to open the page is printed and recorded rather than thrown, so this
                // action always returns Unit.
                try {
                    InsWebViewActivity.Companion.start(context, "https://policy.example/privacy", "")
                } catch (it: Throwable) {
                    it.printStackTrace()
                    EventAgent.recordError(it)
                }
                Unit
            }
            7 -> {
                (owner as Function0<*>).invoke()
                Unit
            }
            else -> {
                // Loads the loading animation from the layout's own context and returns the
                // Animation without starting it.
                val that = owner as MultiInfoHorizontalLayout
                AnimationUtils.loadAnimation(that.layoutContext, R.anim.play_loading_anim)
            }
        }
    }
}
