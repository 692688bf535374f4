/*
 * Lays the page out as one scrolling Column inside an outer Box that applies padding, with a
 * loading overlay drawn over it in the same Box. The selected pack index comes from the view
 * model's selectedIndex flow. Pack taps call selectPack and the refresh icon calls refresh, so the
 * view model owns selection and reloads. The credit count, the pack rows, the art height, the
 * angle and the loading and enabled flags all come in as parameters, so the caller recomposes this
 * function when they change.
 */
package app.credits.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.paywall.model.SkuInfo
import app.theme.AppColorScheme
import app.theme.AppTypography
import app.util.openPrivacyPolicy
import app.util.openTermsOfUse
import instagram.video.downloader.story.saver.ig.R
import java.text.NumberFormat
import ui.compose.clickable

/**
 * The body of the credits purchase page (CreditsPurchaseContent.kt holds the same page in
 * compiled form): the top art, a back arrow, the current credit count with a refresh icon that
 * turns by [refreshAngle], the history button, the pack list (or a loading placeholder), the
 * purchase button, the terms and privacy links, and a loading overlay while [isLoading].
 * A pack row selects that pack; the button calls [onPurchase] only when the page is enabled and
 * the selected pack's price has loaded.
 */
@Composable
fun CreditsPurchaseContent(
    numberFormat: NumberFormat,
    creditCount: Int,
    products: List<SkuInfo>,
    onBack: () -> Unit,
    onInfoClick: () -> Unit,
    packSelector: Float,
    context: Context,
    padding: PaddingValues,
    colors: AppColorScheme,
    onPurchase: () -> Unit,
    typography: AppTypography,
    productItems: List<CreditsItem>,
    isLoading: Boolean,
    isEnabled: Boolean,
    refreshAngle: Float,
    successCredits: Int?,
    viewModel: CreditsPurchaseViewModel,
) {
    // One tint for the back arrow, the refresh icon and the star, so they follow the scheme's main
    // text color.
    val iconTint = colors.mainText
    // Collected with lifecycle awareness, so the selection stops updating while the screen is
    // below the started state.
    val selectedIndex by viewModel.selectedIndex.collectAsStateWithLifecycle()
    // The outer Box lets the loading overlay at the end sit on top of the scrolling content.
    Box(modifier = Modifier.fillMaxWidth().padding(padding)) {
        // The whole page scrolls as one column, and the pack cards below are laid out eagerly
        // inside it.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // An overlapping box: the header column below is drawn over the top art rather than
            // under it.
            Box(modifier = Modifier.fillMaxWidth()) {
                // The art is packSelector dp high (234/360 of the content width).
                Image(
                    painter = painterResource(R.drawable.bg_credit_purchase_top),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(packSelector.dp),
                    contentScale = ContentScale.FillWidth,
                )
                // statusBarsPadding pushes the header below the status bar, while the art behind
                // it still reaches the top edge.
                Column(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
                    // A fixed 48 dp bar centers the 24 dp back arrow vertically at the start.
                    Box(
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        Image(
                            painter = painterResource(R.mipmap.auc_ic_back_arrow),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 16.dp).size(24.dp).clickable(onClick = onBack),
                            colorFilter = ColorFilter.tint(iconTint),
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    // The count block sits on the left and the history button on the right; Top
                    // alignment keeps both level with the first row.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                            // The title and the refresh icon sit 6 dp apart and are centered on
                            // each other.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = stringResource(R.string.current_credits),
                                    color = colors.mainText,
                                    style = typography.headlineBold,
                                )
                                // The rotation uses the caller's refreshAngle in degrees, while a
                                // tap calls viewModel.refresh directly.
                                Image(
                                    painter = painterResource(R.drawable.ic_aigc_credit_refresh),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp).rotate(refreshAngle)
                                        .clickable(onClick = { viewModel.refresh() }),
                                    colorFilter = ColorFilter.tint(iconTint),
                                )
                            }
                            Row(
                                modifier = Modifier.padding(top = 3.dp, end = 8.dp, bottom = 3.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The star takes the same tint as the icons above, so the count
                                // row follows the theme too.
                                Image(
                                    painter = painterResource(R.drawable.ic_aigc_credit_star_big),
                                    contentDescription = null,
                                    modifier = Modifier.size(28.dp),
                                    colorFilter = ColorFilter.tint(iconTint),
                                )
                                // With a US locale, 12500 shows as "12,500".
                                Text(
                                    text = numberFormat.format(creditCount),
                                    color = colors.mainText,
                                    style = typography.largeTitleBold,
                                    maxLines = 1,
                                )
                            }
                        }
                        // The history button's click is the caller's onInfoClick.
                        CreditsHistoryButton(onClick = onInfoClick)
                    }
                    Spacer(Modifier.height(43.dp))
                    // The section heading and its description are inset 16 dp, the same as the
                    // count row and the pack list.
                    Text(
                        text = stringResource(R.string.credits_packs),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = colors.mainText,
                        style = typography.headlineBold,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.credits_packs_description),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = colors.subTextColor,
                        style = typography.footnoteRegular,
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            // A disabled page shows the placeholder even when packs are loaded.
            if (productItems.isNotEmpty() && isEnabled) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // A card is selected when its index equals the collected selectedIndex. A tap
                    // hands its index to selectPack, so with three packs, tapping the second
                    // selects index 1.
                    productItems.forEachIndexed { index, pack ->
                        CreditPackCard(
                            pack = pack,
                            isSelected = index == selectedIndex,
                            onClick = { viewModel.selectPack(index) },
                        )
                    }
                }
            } else {
                // A 120 dp spinner box holds the list's place while packs are missing or the page
                // is disabled.
                Box(
                    modifier = Modifier.fillMaxWidth().height(120.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The spinner uses the scheme's primary color, the same as the purchase
                    // button's fill.
                    CircularProgressIndicator(color = colors.primary)
                }
            }
            Spacer(Modifier.height(16.dp))
            // An index outside the list gives no pack, so nothing can be bought.
            val selectedPack = productItems.getOrNull(selectedIndex)
            // All three conditions must hold. If selectedIndex is 2 and that pack has isLoaded
            // false, a tap is ignored even on an enabled page.
            val canPurchase = isEnabled && selectedPack != null && selectedPack.isLoaded
            // Clip comes before background, so the primary color fills only the 12 dp rounded
            // shape. The click handler is always attached and checks canPurchase inside.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(56.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colors.primary)
                    .clickable(onClick = { if (canPurchase) onPurchase() }),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.purchase),
                    color = Color.White,
                    style = typography.headlineMedium,
                )
            }
            Spacer(Modifier.height(24.dp))
            // The links open with the context passed in, not with the composition's local context.
            TermsAndPrivacyFooter(
                onTermsClick = { openTermsOfUse(context) },
                onPrivacyClick = { openPrivacyPolicy(context) },
            )
            Spacer(Modifier.height(24.dp))
        }
        // Drawn after the Column in the same Box, so the overlay covers the whole page.
        if (isLoading) {
            // The empty clickable takes every tap, so nothing beneath responds while loading. The
            // black fill at 30% alpha dims the page.
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f))
                    .clickable(onClick = {}),
                contentAlignment = Alignment.Center,
            ) {
                // A white spinner stands out on the dimmed background.
                CircularProgressIndicator(color = Color.White)
            }
        }
    }
}
