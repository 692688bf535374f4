/*
 * Composable body that shows the ad-free-expired component for the package in uiState and wires it
 * to a logger, a purchase action and a dismiss action. Each callback is kept in the composition's
 * remembered slots and rebuilt only when its inputs change, so recomposition passes stable
 * instances. The remembered reads must keep this order, because each rememberedValue call reads
 * the next slot.
 */
package app.purchase.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.paywall.model.PackageBean
import app.paywall.model.ShowWithSku
import app.compose.ActionDispatcher

class UserFlipperSheetHost(
    private val state: AdFreeExpiredViewModel,
    private val context: Context,
    private val uiState: MutableState<ShowWithSku>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if (composer.shouldExecute((i and 3) != 2, i and 1)) {
            // Requires uiState to hold a non-null packageBean; a null throws NullPointerException
            // here.
            val productInfo: PackageBean = (uiState.value as ShowWithSku).packageBean !!
            val objRemember = composer.rememberedValue()
            // The logger takes no inputs, so it is created once and never rebuilt.
            val value = if (objRemember == Composer.Empty) {
                val proceed = AdFreeExpiredLogger()
                composer.updateRememberedValue(proceed)
                proceed
            } else {
                objRemember
            }
            val changed: Boolean = composer.changedInstance(state)
            val changed2: Boolean = composer.changedInstance(context)
            val changedInvalid: Boolean = composer.changed(uiState)
            val rememberedValue_3: Any? = composer.rememberedValue()
            // A change in state, context or uiState invalidates the cached purchase action.
            val invalid: Boolean = changed or changed2 or changedInvalid

            val onPurchase: () -> Unit = if (invalid || rememberedValue_3 == Composer.Empty) {
                val proceed = PurchaseClickAction(
                    state,
                    context,
                    uiState
                )
                composer.updateRememberedValue(proceed)
                proceed
            } else {
                rememberedValue_3
            } as (Function0<Unit>)
            // The dismiss action depends only on state, so only a state change rebuilds it.
            val changed4: Boolean = composer.changedInstance(state)
            val objRemember2: Any? = composer.rememberedValue()
            val objRemember3: Any? =
                if (changed4 || objRemember2 == Composer.Empty) {
                    val proceed = ActionDispatcher(state, 5)
                    composer.updateRememberedValue(proceed)
                    proceed
                } else {
                    objRemember2
                }
            val onDismiss : () -> Unit = objRemember3 as (Function0<Unit>)
            AdFreeExpiredComponentKt.AdFreeExpiredComponent(
                value as Function1<String, Unit>,
                onPurchase,
                onDismiss,
                productInfo,
                composer,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
