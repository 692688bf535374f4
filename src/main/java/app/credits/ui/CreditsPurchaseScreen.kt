package app.credits.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import java.text.NumberFormat
import java.util.Locale
import app.core.ScreenMetrics
import app.theme.LocalAppColorScheme as AppColorSchemeProvider
import app.theme.LocalAppTypography as AppTypographyLocals
import ui.compose.clickable

@Composable
fun CreditsPurchaseScreen(
    viewModel: CreditsPurchaseViewModel,
    onBackClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onPurchaseClick: () -> Unit,
) {
    val colors = AppColorSchemeProvider.current
    val typography = AppTypographyLocals.current
        val context = LocalContext.current
        // Remembered so the formatter survives recomposition, and pinned to Locale.US so digit
        // grouping does not follow the device locale; for example 12500 formats as "12,500".
        val numberFormat = remember { NumberFormat.getNumberInstance(Locale.US) }

        val creditCount by viewModel.credits.collectAsStateWithLifecycle()
        val productItems by viewModel.productItems.collectAsStateWithLifecycle()
        val products by viewModel.products.collectAsStateWithLifecycle()
        // The false argument is the value used until the first emission. Like the flows above, it
        // is collected only while the lifecycle is at least STARTED, so collection stops while the
        // screen is in the background.
        val isLoading by PurchaseManager.refreshing.collectAsStateWithLifecycle(false)
        val successCredits by viewModel.successCredits.collectAsStateWithLifecycle()
        // The transition always loops from 0 to 360 degrees every 800 ms whether or not isLoading
        // is true, so refreshAngle keeps changing on every frame. LinearEasing keeps the rotation
        // speed even, with no slow-down at the wrap from 360 back to 0.
        val refreshTransition = rememberInfiniteTransition(label = "refreshSpin")
        val refreshAngle by refreshTransition.animateFloat(
          initialValue = 0f,
          targetValue = 360f,
          animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = LinearEasing),
          ),
          label = "refreshAngle",
        )

        // Refresh when the screen opens
        LaunchedEffect(Unit) {
            // LaunchedEffect keyed on Unit runs once when this screen enters composition and is
            // not restarted on recomposition. Leaving and re-entering the screen runs it again.
            PurchaseManager.refreshCredits()
        }

    // The width scales in proportion to a 360 dp reference, where it is 234 dp. A 411 dp content
    // width gives 411 * 234 / 360 ≈ 267.15 dp. The result stays a Float.
    val packSelector = ScreenMetrics.contentWidthDp * 234f / 360f
    // Enabled only when there are items and every one of them is enabled
    val isEnabled = productItems.isNotEmpty() && productItems.all { it.enabled }

    // With zero contentWindowInsets and no top or bottom bar, the innerPadding handed to the
    // content adds no system bar space.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = colors.pageBg,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        CreditsPurchaseContent(
            numberFormat = numberFormat,
            creditCount = creditCount,
            products = products,
            onBack = onBackClick,
            onInfoClick = onHistoryClick,
            packSelector = packSelector,
            context = context,
            padding = innerPadding,
            colors = colors,
            onPurchase = onPurchaseClick,
            typography = typography,
            productItems = productItems,
            isLoading = isLoading,
            isEnabled = isEnabled,
            refreshAngle = refreshAngle,
            successCredits = successCredits,
            viewModel = viewModel,
        )
    }

        // Collected after the Scaffold, so the dialog composes on top of the page content and is
        // shown for as long as selectedPack is non-null. Dismissing it calls onBackClick instead
        // of clearing selectedPack, and "use now" calls viewModel.refresh().
        val selectedPack by viewModel.selectedPack.collectAsStateWithLifecycle()
        selectedPack?.let { pack ->
            CreditsPurchaseDialog(
                credits = pack,
                onDismissRequest = {
                    onBackClick()
                },
                onUseNow = {
                    viewModel.refresh()
                },
            )
        }
}

/**
 * Modifier order matters here. The clip comes before the background, so the fill follows the
 * rounded shape. The clickable comes before the padding, so the padding area is part of the touch
 * target. The 99 dp radius exceeds half the pill height (18 dp icon plus 8 dp vertical padding),
 * so both ends are fully round.
 */
@Composable
fun CreditsHistoryButton(onClick: () -> Unit) {
    val colors = AppColorSchemeProvider.current
    val typography = AppTypographyLocals.current
    Row(
        modifier =
            Modifier
                .clip(RoundedCornerShape(99.dp))
                .background(colors.buttonBg)
                .clickable(onClick = onClick)
                .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // History icon
        Image(
            painter = painterResource(R.drawable.ic_aigc_credit_history),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colors.mainText),
        )

        // Text label
        Text(
            text = stringResource(R.string.credits_history),
            style = typography.footnoteRegular,
            color = colors.mainText,
        )
    }
}

/**
 * Selection only swaps the border colour and the title style between bold and regular, while the
 * size stays fixed. With a 64 dp height and 20 dp vertical padding, 24 dp remains for content,
 * which is the icon's size.
 */
@Composable
fun CreditPackCard(
    pack: CreditsItem,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val colors = AppColorSchemeProvider.current
    val typography = AppTypographyLocals.current
    // The divider colour keeps a 2 dp border on unselected cards as well, so selecting a card does
    // not shift its layout.
    val borderColor = if (isSelected) colors.primary else colors.divider
    val textStyle = if (isSelected) typography.title2Bold else typography.title2Regular
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(64.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(2.dp, borderColor, RoundedCornerShape(12.dp))
                .background(color = colors.pageBg)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this row whatever width the fixed 96 dp price column leaves. A long
        // credit count is therefore ellipsized instead of pushing the price aside. An empty
        // creditsCount or price string is shown as "--".
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_aigc_credit_star_product),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            // credits
            Text(
                text = pack.creditsCount.takeIf { it.isNotEmpty() } ?: "--",
                style = textStyle,
                color = colors.mainText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // pack price
        Text(
            text = pack.price.takeIf { it.isNotEmpty() } ?: "--",
            style = textStyle,
            color = colors.mainText,
            modifier = Modifier.width(96.dp),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Only the two labels react to taps; each clickable covers just its own text bounds.
 */
@Composable
fun TermsAndPrivacyFooter(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    val colors = AppColorSchemeProvider.current
    val typography = AppTypographyLocals.current
    // Display [Terms of Use | Privacy Policy]

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.terms_of_use),
            style = typography.caption1Regular,
            color = colors.textSecondary,
            modifier = Modifier.clickable(onClick = onTermsClick),
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The separator has no click handler. The 4 dp spacers on either side keep it centred
        // between the two labels.
        Text(
            text = "|",
            style = typography.caption1Regular,
            color = colors.textSecondary,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.privacy_policy),
            style = typography.caption1Regular,
            color = colors.textSecondary,
            modifier =
                Modifier.clickable(onClick = onPrivacyClick),
        )
    }
}
