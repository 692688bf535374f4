/*
 * Puts two callbacks behind one (Any?) -> Unit, with the chosen constructor setting the mode. Mode
 * 0 forwards a string to a callback, limited to 2000 characters. Mode 1 reacts to a failed
 * subscription upgrade by logging an event with both product ids and showing a toast.
 */
package aigc.create

import app.download.EventAgent
import androidx.core.os.bundleOf as paramsOf
import instagram.video.downloader.story.saver.ig.R
import app.toast.ToastHelper

class VipUpgradeHandler private constructor(
    private val mode: Int,
    private val productId: String,
    private val payload: Any
) : (Any?) -> Unit {

    constructor(productId: String, callback: (String) -> Unit) : this(
        mode = 0,
        productId = productId,
        payload = callback
    )

    constructor(productId: String, oldProductId: String) : this(
        mode = 1,
        productId = productId,
        payload = oldProductId
    )

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                // In this mode param must be a String; any other type throws ClassCastException.
                val callback = payload as (String) -> Unit
                val old = param as String
                when {
                    // Text up to 2000 characters passes unchanged; longer text is truncated to
                    // 2000, or dropped entirely when productId is 2000 characters or more.
                    old.length <= 2000 -> callback(old)
                    productId.length < 2000 -> callback(old.take(2000))
                }
            }

            else -> {
                val oldProductId = payload as String
                // In this mode param must be a Throwable.
                val throwable = param as Throwable
                EventAgent.logEvent(
                    "upgrade_subscription_failed",
                    paramsOf(
                        "product_id" to productId,
                        "old_product_id" to oldProductId
                    )
                )
                ToastHelper.showResText(R.string.syncing_order_tip)
            }
        }
    }
}
