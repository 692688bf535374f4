/*
 * Adapts two callbacks to a one-argument function. Kind 0 runs target with no arguments and
 * ignores arg. Any other kind stores arg as the selected product id on a VipUpgradeViewModel and
 * logs a subscribe click for it.
 */
package app.core

import androidx.core.os.bundleOf
import app.download.EventAgent
import app.purchase.screens.VipUpgradeViewModel

class ActionDispatcher(private val target: Any, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            else -> {
                // These casts throw ClassCastException if arg is not a String or target is not the
                // view model.
                val productId = arg as String
                target as VipUpgradeViewModel
                target.selectedProductId.value = productId
                EventAgent.logEvent(
                    "upgrade_subscription_subscribe_click",
                    bundleOf("product_id" to productId)
                )
                Unit
            }
        }
    }
}
