/*
 * Single-argument callback chosen by kind: 0 wraps the payload's MutableState<Boolean> in a
 * ResetRewardOnceEffect, and any other kind treats the payload as an AiCountPurchaseDialog and
 * opens the credits purchase screen from its context with "ai_enhance".
 */
package app.callbacks

import enhance.dialog.AiCountPurchaseDialog
import app.paywall.model.SkuInfo
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity

class ActionHandler(private val payload: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ResetRewardOnceEffect(payload as androidx.compose.runtime.MutableState<Boolean>)
        else -> {
        val dialog = payload as AiCountPurchaseDialog
            val skuInfo = p1 as SkuInfo?

            CreditsPurchaseActivity.start(
                dialog.context,
                "ai_enhance"
            )
          Unit
        }
    }
}
