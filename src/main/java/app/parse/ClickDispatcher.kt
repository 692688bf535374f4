/*
 * Handles two kinds of click callback, chosen by the constructor and stored in kind. With a url
 * payload it takes a Boolean, announces AD_CLOSED for that url on the shared events flow, and
 * then, for an Activity context whose record code is not 15, offers the ad-free screen or a
 * purchase page to users without an entitlement. It records the download path when nothing was
 * shown. With a FamilyCustom payload it reports a close-click event and runs that item's close
 * callback. Both paths return Unit.
 */
package app.parse

import android.app.Activity
import android.content.Context
import app.init2.AppScopeHolder
import app.valbefen.ValbeFenConfig
import logging.AppLogger
import app.popup.PopupTypes
import app.download.UserPathTracker
import app.ui.dialogs.ParseState
import app.ui.dialogs.ParseStatusData
import purchase.hasAnyEntitlement
import app.windowcontrol.WindowControlManager
import com.synerix.android.downloader.valbefen.custom.FamilyCustom
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.purchase.ui.AdFreeActivity
import kotlinx.coroutines.launch

class ClickDispatcher : (Any?) -> Any? {

    private val kind: Int
    private val context: Context
    private val payload: Any?

    constructor(context: Context, payload: FamilyCustom) {
        kind = 1
        this.context = context
        this.payload = payload
    }

    constructor(payload: String, context: Context) {
        kind = 0
        this.payload = payload
        this.context = context
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val url = payload as String
                val victory = value as Boolean
                AppLogger.instance.log { "msg: $victory" }
                // The emit runs in a launched coroutine, so the checks below go on without waiting
                // for it.
                AppScopeHolder.scope.launch {
                    DownloadRecords.events.emit(ParseStatusData(url, null, ParseState.AD_CLOSED))
                }
                val code = DownloadRecords.recordCodes[url]
                // A missing record code counts as not 15, so a url that was never recorded still
                // gets the prompt.
                if ((code == null || code != 15) && context is Activity) {
                    val shown = if (!hasAnyEntitlement()) {
                        if (PurchaseManager.productDetailsFlow.value != null) {
                            val popup = PopupTypes.adFree
                            if (WindowControlManager.canShow(popup)) {
                                WindowControlManager.onShow(popup)
                                AdFreeActivity.Launcher.launch(context)
                                true
                            } else {
                                // When the window manager refuses the ad-free popup, the block is
                                // recorded and the purchase fallback's result becomes shown.
                                WindowControlManager.onBlock(popup)
                                DownloadRecords.openPurchaseIfNeeded(context)
                            }
                        } else {
                            DownloadRecords.openPurchaseIfNeeded(context)
                        }
                    } else {
                        false
                    }
                    // Users with an entitlement always get shown as false, so their path is always
                    // recorded.
                    if (!shown) {
                        UserPathTracker.recordDownloadPath()
                    }
                }
                return Unit
            }
            else -> {
                val custom = payload as FamilyCustom
                val params = custom.eventParams
                ValbeFenConfig.eventListener?.invoke(context, "family_ad_click_close", params)
                custom.onCloseClick?.invoke()
                return Unit
            }
        }
    }
}
