/*
 * Composes the paywall's dialogs. Each one checks its own visibility flag first, reports its show
 * event from a LaunchedEffect keyed on Unit, and passes the user's choice back through callbacks,
 * so callers own the flags and decide what closing or buying does. The trial and festival entry
 * points only forward to RetainDialog and showRetainDialog. The other options sheet hands
 * VipViewModel to PlanSelector and BuyButton.
 */
package app.purchase.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.PrimaryButton
import app.ui.modifier.noRippleClickable
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.paywall.model.SkuPackageBean
import app.purchase.screens.VipViewModel
import productmodel.ProductInfo
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig

/**
 * The retain dialog of a trial plan: the steps of the trial (free or paid, its days, the price it
 * then renews at), the same dialog as [RetainDialog].
 */
@Composable
fun TrialRetainDialog(
    showDialog: Boolean,
    onRetainShow: (String, String) -> Unit,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    retainPackageBean: SkuPackageBean,
) {
    // Every argument goes through unchanged, dismiss flags included, so the two dialogs differ
    // only by the package passed in.
    RetainDialog(showDialog, onRetainShow, onClickConfirm, onClickCancel, dismissOnBackPress, dismissOnClickOutside, retainPackageBean)
}

/**
 * The festival offer over the paywall: [showRetainDialog] with the festival's config and product.
 */
@Composable
fun FestivalRetainDialog(
    showDialog: Boolean,
    onRetainShow: (String, String) -> Unit,
    onClickConfirm: (String) -> Unit,
    onClickCancel: () -> Unit,
    remoteConfig: ProductConfig.FestivalLimitConfig,
    retainPackageBean: SkuPackageBean,
) {
    showRetainDialog(showDialog, onRetainShow, onClickConfirm, onClickCancel, remoteConfig, retainPackageBean)
}

/**
 * The festival offer dialog: the festival art, the offer's price against the original one, a
 * countdown in its last day, and a button that buys it ([onClickConfirm] gets the product id). The
 * show is reported once per opening; closing, or the countdown running out, calls [onClickCancel].
 */
@Composable
fun showRetainDialog(
    showDialog: Boolean,
    onRetainShow: (String, String) -> Unit,
    onClickConfirm: (String) -> Unit,
    onClickCancel: () -> Unit,
    remoteConfig: ProductConfig.FestivalLimitConfig,
    retainPackageBean: SkuPackageBean,
) {
    // Returning before the effect takes it out of composition while hidden, so the next opening
    // reports the show again.
    if (!showDialog) return
    // The constant key keeps recompositions from reporting again: open the dialog, recompose three
    // times, and onRetainShow still runs once.
    LaunchedEffect(Unit) {
        onRetainShow(retainPackageBean.productId, retainPackageBean.displayPrice)
    }
    // Back press and outside taps are off, so onDismissRequest does not fire from them and the
    // dialog closes through onCloseClick; its width is left to the content.
    Dialog(
        onDismissRequest = onClickCancel,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false),
    ) {
        ExpiredDialogContent(
            festivalLimitConfig = remoteConfig,
            onCloseClick = onClickCancel,
            onPurchaseClick = { onClickConfirm(it.productId) },
            productDetails = ProductInfo(retainPackageBean),
        )
    }
}

/**
 * "Other options" of the paywall, opened by "show more benefits": every plan with its benefits and
 * the buy button, in a bottom sheet. Buying calls [onClickBuy] with the chosen plan.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OtherOptionsDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    viewModel: VipViewModel,
    onClickBuy: (String) -> Unit,
) {
    // Turning show off removes the sheet from composition right away.
    if (!show) return
    // A swipe down or an outside tap calls onDismiss, which is where the caller turns show off.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Color.White) {
        Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
            // The plan list is capped at 240dp, so long lists stay within that height above the
            // button.
            PlanSelector(viewModel, Modifier.fillMaxWidth().heightIn(max = 240.dp))
            Spacer(Modifier.height(16.dp))
            BuyButton(viewModel, false, onClickBuy)
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * The ad-free offer's retain dialog, shown when the offer page is closed while [dialogState] is
 * set and the offer has loaded: the year's price again, a buy button ([onClickBuy]) and "give up"
 * ([onClickFinish]). [isshow] hears the show event once per opening.
 */
@Composable
fun showAdFreeRetain(
    isSkuLoaded: Boolean,
    isshow: (String) -> Unit,
    onClickBuy: () -> Unit,
    onClickFinish: () -> Unit,
    skuState: SkuPackageBean?,
    dialogState: MutableStateFlow<Boolean>,
) {
    // Collected only while the lifecycle is at least started, so the dialog follows every later
    // change of the flow.
    val show by dialogState.collectAsStateWithLifecycle()
    // All three must hold: with the flag true but the package still loading, nothing shows until
    // it loads; the null check also lets skuState be used directly below.
    if (!show || !isSkuLoaded || skuState == null) return
    // isshow gets the event name ad_free_retain_show, once each time the dialog enters
    // composition.
    LaunchedEffect(Unit) {
        isshow("ad_free_retain_show")
    }
    // Back press calls onClickFinish and outside taps are ignored; nothing here sets dialogState
    // to false, so the flag stays up until the callbacks' owner clears it.
    Dialog(
        onDismissRequest = onClickFinish,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(24.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.retain_still_hesitate),
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.ad_free_all_year),
                color = Color.Black,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))
            // The package's display price fills the string's placeholder as it is, unformatted.
            Text(
                text = stringResource(R.string.only_xx_for_one_year, skuState.displayPrice),
                color = Color(0xFFEE3E69),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.remove_ads_now),
                onClick = onClickBuy,
            )
            Spacer(Modifier.height(8.dp))
            // The click handler comes before the padding, so the 8dp padding is part of the tap
            // area.
            Text(
                text = stringResource(R.string.give_up),
                modifier = Modifier.noRippleClickable(onClick = onClickFinish).padding(8.dp),
                color = Color(0xFF807E80),
                fontSize = 13.sp,
            )
        }
    }
}
