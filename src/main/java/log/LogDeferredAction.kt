/*
 * Packs a payload and an integer kind into a zero-argument function, so one class serves several
 * deferred jobs. Kind 0 formats the config id list, 1 opens a web page, 2 resets a video enhance
 * effect and 3 formats a game state. Any other kind appends a marker to a string. The payload must
 * have the type that its kind casts to, or invoke throws ClassCastException.
 */
package log

import android.content.Context
import android.net.Uri
import app.core.RemoteConfig
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import java.util.Locale
import app.unique.UniqueIdHelper
import web.QueryParamEncoder

class LogDeferredAction(val payload: Any?, val kind: Int) : () -> Any? {

    // The encoder is not kept; this always builds the web page action
    constructor(encoder: QueryParamEncoder, context: Context) : this(context, 1)

    override fun invoke(): Any? = when (kind) {
        0 -> "checkAutoUpload: configIdList = ${payload as List<*>}"
        1 -> {
            val ctx = payload as Context
            // Any exception while building the URL is swallowed by this runCatching. An empty
            // configured URL does nothing.
            runCatching {
                RemoteConfig.webPageUrl.value.takeIf { it.isNotEmpty() }?.let { url ->
                    Uri.parse(url).buildUpon()
                        .appendQueryParameter("langCode", QueryParamEncoder.encode(Locale.getDefault().language))
                        .appendQueryParameter("deviceID", QueryParamEncoder.encode(UniqueIdHelper.androidID))
                        .appendQueryParameter("appName", QueryParamEncoder.encode("INS"))
                        .build().toString()
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            // Start failures are caught separately so that they are printed and
                            // reported to EventAgent instead of being silently dropped.
                            runCatching { InsWebViewActivity.start(ctx, it, "") }
                                .onFailure { t ->
                                    t.printStackTrace()
                                    EventAgent.recordError(t)
                                }
                        }
                }
            }
            Unit
        }
        2 -> (payload as VideoEnhanceActivity).let {
            EventAgent.logEvent("video_enhance_effect_reset", it.analyticsBundleLazy.value as android.os.Bundle)
            it.viewModel.run {
                selectedEffectId.value = ""
                playEffect(emptyList(), autoPlay = false)
            }
            Unit
        }
        3 -> "game3 play state changed: ${payload as GameUIState}"
        else -> (payload as String) + " <empty>"
    }
}
