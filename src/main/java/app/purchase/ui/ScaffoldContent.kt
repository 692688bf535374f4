/*
 * Scaffold body that pads the purchase screen by the scaffold's inner padding and hands it the
 * view model and callbacks. It wraps onClose in a remembered callback so that recomposition reuses
 * it.
 */
package app.purchase.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.CallbackAction
import app.purchase.screens.VipViewModel

class ScaffoldContent(
    private val viewModel: VipViewModel,
    private val onBack: () -> Unit,
    private val onContinue: (String) -> Unit,
    private val onClose: (Any) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, i: Int) {
        var i2 = i
        // When the caller has not supplied change bits for innerPadding, it is compared here and
        // recorded as changed (4) or unchanged (2).
        if ((i2 and 6) == 0) {
            i2 = i2 or if (composer.changed(innerPadding)) 4 else 2
        }
        if (composer.shouldExecute((i2 and 19) != 18, i2 and 1)) {
            val modifier = Modifier.padding(innerPadding)
            val changed = composer.changed(onClose)
            val objRemember = composer.rememberedValue()
            // The wrapper is rebuilt only when onClose changes or nothing is remembered yet;
            // otherwise the stored instance is reused.
            val onCloseClick: Any? = if (changed || objRemember == Composer.Empty) {
                val callback = CallbackAction(onClose, 2)
                composer.updateRememberedValue(callback)
                callback
            } else objRemember
            PremiumScreenKt2.PurchaseScreen(
                modifier,
                viewModel,
                onBack,
                onContinue,
                onCloseClick as (kotlin.jvm.functions.Function0<Unit>),
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
