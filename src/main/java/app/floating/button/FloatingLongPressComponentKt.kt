/*
 * Draws a full-screen dialog shown when the free trial is used up: a translucent black backdrop, a
 * card with a close header, a divider, a scrollable title and benefit list, and an upgrade button.
 * Its data comes from two observed values in PaywallViewModel, skuPackage and benefitItems. The
 * benefit box and the button each appear only once the package has loaded. The close icon reports
 * through onClickCancel. The button passes the package's productId to onClickConfirm.
 */
package app.floating.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.floating2.PaywallViewModel
import app.paywall.model.BenefitDescItem
import app.theme.LocalAppColorScheme
import app.unit.ComposeFontSize
import app.dialog2.ComposeUiHelper
import instagram.video.downloader.story.saver.ig.R

// One benefit line: icon followed by its formatted description.
@Composable
fun renderItem(item: BenefitDescItem) {
    val colorScheme = LocalAppColorScheme.current
    // The item's args are spread into formatHtmlString's vararg, so a list of two args fills two
    // placeholders in the string.
    val textResId = item.stringResId
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified turns tinting off, so the drawable keeps its own colors.
        Icon(
            painter = painterResource(item.iconResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(8.dp))
        // fillMaxWidth followed by wrapContentSize(CenterStart) gives the text the full row width
        // but pins short text to the start edge, vertically centered.
        Text(
            text = ComposeUiHelper.formatHtmlString(textResId, *item.args.toTypedArray()),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart),
            style = TextStyle(
                color = colorScheme.textPrimary,
                fontSize = ComposeFontSize.sp(15),
                fontWeight = FontWeight.Medium
            )
        )
    }
}

@Composable
fun closeHeader(onClickClose: () -> Unit) {
    // The fixed 48dp height is also the height the dialog reserves above its divider.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 4.dp)
    ) {
        val closePainter = painterResource(R.drawable.common_ic_close_white)
        val closeColor = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000)
        // clickable comes before padding, so the touch target includes the 12dp padding around the
        // icon and not just the glyph. The icon is aligned to the end edge of the header.
        Image(
            painter = closePainter,
            contentDescription = "Close",
            modifier = Modifier
                .clickable { onClickClose() }
                .padding(horizontal = 12.dp, vertical = 12.dp)
                .align(Alignment.CenterEnd),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(closeColor)
        )
    }
}

@Composable
fun freeTrialUsedUpDialog(onClickCancel: () -> Unit, onClickConfirm: (String) -> Unit) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // reuse the same flows.
    val paywallViewModel: PaywallViewModel = viewModel()
    val skuPackage = paywallViewModel.skuPackage.collectAsStateWithLifecycle()
    val benefitItems = paywallViewModel.benefitItems.collectAsStateWithLifecycle()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x66000000))
            .wrapContentSize(Alignment.Center)
    ) {
        val colorScheme = LocalAppColorScheme.current
        // The card has a fixed 442dp height. Padding comes before background, so the rounded
        // background is inset 16dp from the screen sides.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(442.dp)
                .padding(horizontal = 16.dp)
                .background(
                    ComposeUiHelper.resolveThemeColor(R.attr.common_bg_dialog),
                    RoundedCornerShape(24.dp)
                )
        ) {
            closeHeader(onClickClose = { onClickCancel() })
            HorizontalDivider(
                thickness = 0.5.dp,
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_divider)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // weight(1f) gives this column only the height left after the header, divider, spacers
            // and button. verticalScroll lets longer text and benefit lists scroll instead of
            // pushing the button off the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.free_trial_used_up),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.Center),
                    color = colorScheme.textPrimary,
                    fontSize = ComposeFontSize.sp(17),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.floating_come_back_tomorrow),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.Center),
                    color = colorScheme.textSecondary,
                    fontSize = ComposeFontSize.sp(15),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(12.dp))
                // While the package is null, a placeholder appears in place of the benefit box.
                // The upgrade button below is also hidden, since it depends on the same value.
                if (skuPackage.value == null) {
                    // Package not loaded yet
                    Spacer(modifier = Modifier.height(24.dp))
                    loadingPlaceholder()
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Black.copy(alpha = 0.04f), RoundedCornerShape(12.dp))
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // An empty benefitItems list still draws the tinted box, holding only its
                        // two 8dp spacers.
                        for (benefitItem in benefitItems.value) {
                            renderItem(benefitItem)
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The productId is copied into a local val so the null check can smart-cast it. The
            // click lambda then captures a non-null String.
            val skuId = skuPackage.value?.productId
            if (skuId != null) {
                // Modifier order matters here. clickable is applied before padding, so the touch
                // area spans the full width. The gradient is drawn after padding and height, so it
                // fills a 52dp-high band inset 16dp on each side. wrapContentSize centers the
                // label inside that band.
                Text(
                    text = stringResource(R.string.upgrade_now),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClickConfirm(skuId) }
                        .padding(horizontal = 16.dp)
                        .height(52.dp)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFFF9D29),
                                    Color(0xFFFF3030),
                                    Color(0xFF8D3CC3)
                                )
                            ),
                            RoundedCornerShape(16.dp)
                        )
                        .wrapContentSize(Alignment.Center),
                    color = Color.White,
                    fontSize = ComposeFontSize.sp(16),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                // This bottom spacer is added only with the button. Without a package, the card
                // ends after the 20dp spacer above.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
