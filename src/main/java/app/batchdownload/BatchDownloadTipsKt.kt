/*
 * Composable UI for the batch download login prompt: a bold heading, a hint, a button that opens a
 * URL outside the app and, for users with no entitlement, a card offering a premium plan. LoginTip
 * builds the layout from the other two functions. It turns the caller's URL supplier into the
 * button's click action and forwards the plan callback to PremiumUnlockCard. The card maps
 * PurchaseManager's purchase state into a SKU package state and passes the current package to that
 * callback when tapped.
 */
package app.batchdownload

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.source.a
import app.download.EventAgent
import app.paywall.model.SkuPackageBean
import app.theme.LocalAppColorScheme
import app.vip.SkuPackageFlow
import purchase.VipManagerKt
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Login tip with an optional premium unlock card and a browser download button.
 */
@Composable
internal fun LoginTip(
    showPremiumCard: Boolean = true,
    urlProvider: () -> String,
    titleRes: Int = R.string.batch_download_failed_tip,
    topPadding: Dp = 32.dp,
    onPremiumPlanSelected: (SkuPackageBean) -> Unit = {},
) {
    val colors = LocalAppColorScheme.current
    val context = LocalContext.current
    // When the premium card is enabled, the title always gets a fixed 60dp top gap and topPadding
    // is ignored, even if the card is then left out because the user already has an entitlement.
    val titleTopPadding = if (showPremiumCard) 60.dp else topPadding

    Column(
        modifier = Modifier.background(colors.backgroundColor, RectangleShape).wrapContentHeight(),
    ) {
        // The card is composed only when the caller asks for it and hasAnyEntitlement returns
        // false, so entitled users see just the title, hint and button.
        if (showPremiumCard && !VipManagerKt.hasAnyEntitlement()) {
            Spacer(modifier = Modifier.height(16.dp))
            PremiumUnlockCard(onPremiumPlanSelected = onPremiumPlanSelected)
        }

        Text(
            text = stringResource(titleRes),
            modifier = Modifier.padding(top = titleTopPadding).align(Alignment.CenterHorizontally),
            color = colors.titleColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // Login tip
        Text(
            text = stringResource(R.string.batch_download_login_tip),
            modifier =
                Modifier.padding(start = 44.dp, top = 4.dp, end = 44.dp)
                    .align(Alignment.CenterHorizontally),
            color = colors.subTextColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
        // urlProvider is called inside the click lambda rather than during composition, so each
        // tap parses the URL it returns at that moment and starts an ACTION_VIEW activity from
        // this composable's context.
        BrowserDownloadButton(
            modifier = Modifier.padding(start = 44.dp, top = 24.dp, end = 44.dp, bottom = 24.dp),
            onOpenBrowser = {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlProvider())))
            },
        )
    }
}

/** Outlined button that opens the browser download flow. */
@Composable
internal fun BrowserDownloadButton(
    modifier: Modifier,
    onOpenBrowser: () -> Unit,
) {
    val colors = LocalAppColorScheme.current
    val context = LocalContext.current

    // Because it is keyed on Unit, the view event is logged once each time the button enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        EventAgent.logEvent("batch_download_browser_download_view", null)
    }

    // The caller's modifier comes first in the chain, so its padding sits outside the 1dp border
    // and the 40dp height.
    Box(
        modifier =
            modifier.fillMaxWidth()
                .border(1.dp, colors.primary, RoundedCornerShape(8.dp))
                .height(40.dp)
                .a { onOpenBrowser() },
    ) {
        Text(
            text = stringResource(R.string.browser_download),
            modifier = Modifier.align(Alignment.Center),
            color = colors.primary,
        )
    }
}

/**
 * Premium unlock card drawn over a drawable background with a "get now" badge.
 */
@Composable
internal fun PremiumUnlockCard(
    onPremiumPlanSelected: (SkuPackageBean) -> Unit
) {
    // SkuPackageFlow maps the purchase state flow, and the result is held as a StateFlow that
    // starts at null; it is shared eagerly on the IO dispatcher, so collection begins at once
    // without waiting for a subscriber.
    val skuPackageState =
        SkuPackageFlow(PurchaseManager.purchaseStateFlow())
            .stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, null)
            .collectAsState()
    // May be null, in which case drawBehind paints nothing and only the texts and badge are drawn.
    val backgroundDrawable =
        ContextCompat.getDrawable(LocalContext.current, R.drawable.bg_personal_premium_card)
    // Order matters: the horizontal padding comes before clip and drawBehind, so the rounded
    // background is inset 16dp, while the later padding only shifts the content. A tap hands the
    // current package to onPremiumPlanSelected and does nothing while the state is still null.
    Box(
        modifier =
            Modifier.fillMaxWidth()
                .defaultMinSize(minHeight = 80.dp)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .drawBehind {
                    backgroundDrawable?.let {
                        // Bounds are reset on every draw to the clipped box size in pixels, so the
                        // drawable stretches over the whole card at whatever height it measures,
                        // never less than 80dp.
                        it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                        it.draw(drawContext.canvas.nativeCanvas)
                    }
                }
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .a(showRipple = false) { skuPackageState.value?.let(onPremiumPlanSelected) },
    ) {
        Column(modifier = Modifier.align(Alignment.CenterStart)) {
            Text(
                text = stringResource(R.string.unlock_unlimited_download),
                color = Color.White,
                fontSize = 15.sp,
            )
            Text(
                text = stringResource(R.string.get_unlimited_download),
                modifier = Modifier.padding(top = 2.dp),
                color = Color.White,
                fontSize = 12.sp,
            )
            // The gradient lists the same color twice, so the badge renders as a flat fill inside
            // its 10dp rounded shape.
            Row(
                modifier =
                    Modifier.padding(top = 6.dp)
                        .background(
                            brush = Brush.horizontalGradient(listOf(Color(0xFFFFF7B5), Color(0xFFFFF7B5))),
                            shape = RoundedCornerShape(10.dp),
                        )
                        .padding(start = 9.dp, top = 3.dp, end = 7.dp, bottom = 3.dp),
            ) {
                Text(
                    text = stringResource(R.string.get_now),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Color(0xFFCE3131),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.width(2.dp))
                Image(
                    painter = painterResource(R.drawable.batch_download_arrow),
                    contentDescription = "",
                    modifier = Modifier.width(9.dp).height(6.dp).align(Alignment.CenterVertically),
                )
            }
        }
    }
}
