/*
 * Wires the ad-free-expired offer's three callbacks and hands them, with the offered package, to
 * AdFreeExpiredComponent, which draws it.
 */
package app.purchase.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.paywall.model.SkuPackageBean
import app.ui.dialogs.DialogActionRouter
import show.ShowFcmDialog

/**
 * The ad-free-expired offer inside its dialog (UserFlipperSheetHost.kt holds the same content in
 * compiled form): the show event is logged once, "buy" purchases the offered package and closes
 * the offer, "give up" logs the close and closes it.
 */
@Composable
fun UserFlipperSheetHost(
    viewModel: AdFreeExpiredViewModel,
    context: Context,
    productState: State<ShowFcmDialog>,
) {
    // A product of any other type draws nothing, so the offer appears only for a SkuPackageBean.
    val packageBean = productState.value.product as? SkuPackageBean ?: return
    val onShow: (String) -> Unit = remember { AdFreeExpiredLogger() }
    // Rebuilt only when the view model, context or product state changes, so recompositions keep
    // the same click action.
    val onPurchase: () -> Unit = remember(viewModel, context, productState) {
        PurchaseClickAction(viewModel, context, productState)
    }
    val onDismiss: () -> Unit = remember(viewModel) { { DialogActionRouter(viewModel, 5).invoke() } }
    AdFreeExpiredComponent(onShow, onPurchase, onDismiss, packageBean)
}
