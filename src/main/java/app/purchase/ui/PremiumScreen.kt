/*
 * Composes the plan upgrade page. VipUpgradePage hands the activity's view model to PremiumScreen,
 * which collects the current entitlement and the upgrade plans and lays out the title, the current
 * plan card and PremiumPlans. Tapping a card writes its product id to selectedProductId; the
 * upgrade button reads that id, logs the click and starts PlanUpgradeCoroutine on the activity's
 * scope. MembershipDialog confirms a finished upgrade and PurchaseLoadingOverlay blocks the page
 * while a purchase runs; callers decide when each is shown. The JVM class for these functions is
 * named PremiumScreenKt.
 */
@file:JvmName("PremiumScreenKt")

package app.purchase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.download.EventAgent
import app.paywall.model.SkuPackageBean
import app.paywall.model.getCycleName
import app.purchase.screens.PlanUpgradeCoroutine
import app.purchase.screens.VipUpgradeViewModel
import app.ui.components.PrimaryButton
import app.ui.modifier.noRippleClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.launch
import selnevia.instagram.video.downloader.photo.purchase.ui.VipUpgradeActivity
import java.text.DateFormat
import java.util.Date
import app.dialog2.ComposeUiHelper.formatHtmlString as annotatedStringResource

/**
 * The upgrade page of [activity]: the current plan, the longer plans it can move to, the
 * benefits of the chosen one and the upgrade button, which moves the subscription to the chosen
 * plan (through Play) and logs the click.
 */
@Composable
fun VipUpgradePage(activity: VipUpgradeActivity, innerPadding: PaddingValues) {
    // The page reads the activity's view model, so the page and the activity share one selection
    // and one plan list.
    val viewModel = activity.viewModel
    Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        PremiumScreen(viewModel) {
            // With no plan chosen the tap does nothing: no event is logged and no upgrade starts.
            val planId = viewModel.selectedProductId.value ?: return@PremiumScreen
            // The click is logged before the upgrade starts, so a failed or cancelled upgrade
            // still counts as a click.
            EventAgent.logEvent("upgrade_subscription_continue_click", bundleOf("product_id" to planId))
            // Runs in the activity's lifecycle scope, so it lives on through recompositions and is
            // cancelled when the activity is destroyed.
            activity.lifecycleScope.launch { PlanUpgradeCoroutine(activity, planId).run() }
        }
    }
}

/** The upgrade page's content; [onClick] upgrades to the selected plan. */
@Composable
fun PremiumScreen(viewModel: VipUpgradeViewModel, onClick: () -> Unit) {
    // Null while no entitlement is known; the current plan card is then left out.
    val entitlement by viewModel.entitlementState.collectAsStateWithLifecycle()
    val plans by viewModel.upLevelProducts.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
    ) {
        Text(
            text = stringResource(R.string.upgrade_to_premium),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.Black,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(16.dp))
        entitlement?.let { CurrentPlanInfo(it) }
        Spacer(Modifier.height(16.dp))
        // A tap writes the product id straight into selectedProductId, the value the upgrade click
        // reads.
        PremiumPlans(viewModel, plans, { viewModel.selectedProductId.value = it }, onClick)
    }
}

/** The plan the user holds now, with the date it renews or ends. */
@Composable
fun CurrentPlanInfo(product: EntitlementWithProductDetail) {
    // Without product or SKU details, the card falls back to the raw product identifier as the
    // plan's name.
    val planName = product.productDetail?.skuDetails?.getCycleName() ?: product.entitlementsBean.productIdentifier
    val expires = product.entitlementsBean.expiresDateMs
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(Color(0xFFF5F5F5), RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) {
        Text(text = planName, color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.W600)
        // An expiry of zero or below hides the renewal line.
        if (expires > 0) {
            Spacer(Modifier.height(4.dp))
            // Formatted in the device's default locale and default date style.
            Text(
                text = stringResource(R.string.next_renewal_date, DateFormat.getDateInstance().format(Date(expires))),
                color = Color(0xFF807E80),
                fontSize = 13.sp,
            )
        }
    }
}

/**
 * The plans to upgrade to, one card each ([onSelect] gets the product id of the tapped one), the
 * selected plan's benefits and the upgrade button; a spinner while no plan has loaded.
 */
@Composable
fun PremiumPlans(
    viewModel: VipUpgradeViewModel,
    plans: List<SkuPackageBean>,
    onSelect: (String) -> Unit,
    onClick: () -> Unit,
) {
    // An empty list means loading: only the 160dp spinner shows, and the return skips the features
    // and the button, so no upgrade can start until plans arrive.
    if (plans.isEmpty()) {
        Box(modifier = Modifier.fillMaxWidth().height(160.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = Color(0xFFEE3E69))
        }
        return
    }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The selected card gets a 2dp pink border and the others a faint 0.5dp one; a tap
        // anywhere on the card selects it, without a ripple.
        plans.forEach { plan ->
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .border(
                        if (plan.selected) 2.dp else 0.5.dp,
                        if (plan.selected) Color(0xFFEE3E69) else Color(0x26000000),
                        RoundedCornerShape(16.dp),
                    )
                    .noRippleClickable { onSelect(plan.productId) }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = plan.title, color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.W600)
                // The plan title sits at the left; the weighted spacer pushes the price column to
                // the card's right edge.
                Spacer(Modifier.weight(1f))
                Column(horizontalAlignment = Alignment.End) {
                    Text(text = plan.displayPriceWithTime, color = Color.Black, fontSize = 15.sp, fontWeight = FontWeight.W600)
                    // A null or blank discount shows no badge; otherwise it gets a leading minus,
                    // so 30% reads -30%.
                    plan.discountDesc?.takeIf { it.isNotBlank() }?.let {
                        Text(text = "-$it", color = Color(0xFFEE3E69), fontSize = 12.sp)
                    }
                }
            }
        }
    }
    Spacer(Modifier.height(16.dp))
    // Collected only once plans exist, since the empty case returned above.
    val features by viewModel.featureList.collectAsStateWithLifecycle()
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        features.forEach { item ->
            Text(
                text = annotatedStringResource(item.stringResId, *(item.args.toTypedArray())),
                color = Color.Black,
                fontSize = 13.sp,
            )
        }
    }
    Spacer(Modifier.height(24.dp))
    // The button comes last, after the benefits, and only in the non-empty branch.
    PremiumUpgradeButton(onClick)
}

/** The upgrade button. */
@Composable
fun PremiumUpgradeButton(onClick: () -> Unit) {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        text = stringResource(R.string.upgrade_now),
        onClick = onClick,
    )
}

/**
 * The upgrade's confirmation: the new plan and its next renewal date; "Got it" calls
 * [onConfirm].
 */
@Composable
fun EntitlementWithProductDetail.MembershipDialog(onConfirm: () -> Unit) {
    // Same fallback as the current plan card: the raw product identifier when details are missing.
    val planName = productDetail?.skuDetails?.getCycleName() ?: entitlementsBean.productIdentifier
    // An expiry of zero or below yields an empty string, which hides the renewal line below.
    val renewal = entitlementsBean.expiresDateMs.takeIf { it > 0 }
        ?.let { DateFormat.getDateInstance().format(Date(it)) }
        .orEmpty()
    // Back press and outside taps are off and onDismissRequest does nothing, so Got it is the
    // dialog's only control and the caller removes it.
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color(0xFFEFEEFF), Color.White)), RoundedCornerShape(16.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.bg_upgrade_success),
                contentDescription = null,
                modifier = Modifier.size(92.dp),
            )
            Spacer(Modifier.height(14.dp))
            Text(text = stringResource(R.string.upgrade_successful), color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(6.dp))
            Text(text = stringResource(R.string.new_plan_subscription, planName), color = Color(0xFF5B5BF6), fontSize = 13.sp)
            if (renewal.isNotEmpty()) {
                Text(text = stringResource(R.string.next_renewal_date, renewal), color = Color(0xFF5B5BF6), fontSize = 13.sp)
            }
            Spacer(Modifier.height(24.dp))
            PrimaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.got_it), onClick = onConfirm)
        }
    }
}

/** A dimmed, click-blocking overlay with a spinner while [flag] (a purchase is running). */
@Composable
fun PurchaseLoadingOverlay(flag: Boolean) {
    // With flag false nothing is composed, so the page takes taps again.
    if (!flag) return
    // Fills the parent with a 30% black scrim; the empty click handler takes every tap, so nothing
    // under it can be pressed.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .noRippleClickable {},
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = Color.White)
    }
}
