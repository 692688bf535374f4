package app.skin.expired

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.paywall.model.SkuInfo
import app.themes.skin.SkinUiState

@Composable
fun SkinExpiredContent(
    viewModel: SkinExpiredViewModel,
    context: Context,
    skinState: State<SkuInfo?>,
    configState: State<SkinUiState?>,
    premiumState: State<SkinUiState?>,
) {
  // Both non-null asserts rely on SkinExpired returning before the dialog whenever the SKU or
  // the skin is null.
  val config = configState.value!!
  val premium = premiumState.value
  val info = skinState.value!!
  SkinExpiredScreen(
      config = config,
      premium = premium,
      skuInfo = info,
      onClose = { viewModel.onCloseClick() },
      onBuy = remember(viewModel, context, skinState) {
        // Remembered so that recompositions reuse one click handler instead of building a new one.
        ExpiredPurchaseClick(viewModel, context, skinState)
      },
  )
}
