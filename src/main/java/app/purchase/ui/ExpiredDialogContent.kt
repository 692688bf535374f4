/*
 * Draws the body of the expired-offer popup: a background image from the dialog UI config, a close
 * icon, the current price beside a struck-through earlier price, a timing area, a purchase button
 * and an auto-renew note. Every configured color is read once from festivalLimitConfig's dialog UI
 * config and paired with a literal ARGB value in AppUtils.parseColorOr. When isMoreThanOneDay() is
 * false, a one-second countdown runs and calls onCloseClick on reaching zero. Otherwise the
 * campaign's start-to-end text is shown. Tapping the button hands productDetails back through
 * onPurchaseClick.
 */
package app.purchase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.noRippleClickable
import coil.compose.rememberAsyncImagePainter
import app.paywall.style.GradientType as ParseStepList
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.delay
import app.paywall.model.CountDownConfig
import productmodel.ProductInfo
import app.core.AppUtils

/**
 * Expired prompt popup
 */
@Composable
internal fun ExpiredDialogContent(
    festivalLimitConfig: ProductConfig.FestivalLimitConfig,
    onCloseClick: () -> Unit,
    onPurchaseClick: (ProductInfo) -> Unit,
    productDetails: ProductInfo,
) {
    // A null dialogUiConfig turns every color below into an empty string, so each text color is
    // then decided by parseColorOr and its literal ARGB argument.
    val dialogUiConfig = festivalLimitConfig.getDialogUiConfig()
    val priceTextColor = dialogUiConfig?.getPriceTextColor() ?: ""
    val originPriceTextColor = dialogUiConfig?.getOriginPriceTextColor() ?: ""
    val timingTextColor = dialogUiConfig?.getTimingTextColor() ?: ""
    val buttonTextColor = dialogUiConfig?.getButtonTextColor() ?: ""
    val autoRenewPriceTextColor = dialogUiConfig?.getAutoRenewPriceTextColor() ?: ""
    // content area 328x516
    Box(
        modifier = Modifier
            .width(328.dp)
            .height(516.dp)
            .height(IntrinsicSize.Max)
            .background(Color.Transparent, RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Background image
        Image(
            painter = rememberAsyncImagePainter(dialogUiConfig?.getBackgroundImage()),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp)),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
        )

        // Close button
        Image(
            painter = painterResource(R.drawable.ic_close_round),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .wrapContentSize(Alignment.TopCenter)
                .align(Alignment.TopEnd)
                .padding(12.dp)
                .noRippleClickable(onClick = { onCloseClick() }),
        )

        // Content column (filling the entire popup)
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // This weighted spacer takes all the height the fixed-size children below leave over,
            // pushing price, timing and button to the bottom of the 516dp box so the background
            // image shows above them.
            Spacer(modifier = Modifier.weight(1f))

            // When originalPrice is null, the struck-through slot shows renewPrice instead, so the
            // row always has two texts.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Price
                Text(
                    text = productDetails.price, // compose:allow-string
                    color = Color(AppUtils.parseColorOr(0xFFFFFFFF.toInt(), priceTextColor)),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )

                // Keeps a 6dp gap between the sale price and the struck-through price.
                Spacer(modifier = Modifier.width(6.dp))

                // Original price
                Text(
                    text = productDetails.originalPrice ?: productDetails.renewPrice,
                    color = Color(AppUtils.parseColorOr(0xB2FFFFFF.toInt(), originPriceTextColor)),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.LineThrough,
                )
            }

            // Separates the price row from the timing area.
            Spacer(modifier = Modifier.height(12.dp))

            // Exactly one of the two timing views is composed: a live countdown or a static
            // start-to-end text.
            if (!festivalLimitConfig.isMoreThanOneDay()) {
                // remember keeps the counter across recompositions, so the ticking effect below
                // does not restart it. Its unit is seconds, since the loop waits 1000 ms per
                // decrement.
                val remainingTime = remember { mutableLongStateOf(festivalLimitConfig.getRemainingTime()) }
                // Countdown management
                LaunchedEffect(Unit) {
                    // Example: a start value of 3 goes 3, 2, 1, 0 over about three seconds, then
                    // the loop ends. A start value of 0 or less skips the loop and closes the
                    // popup at once. LaunchedEffect(Unit) starts this loop only once while the
                    // branch stays composed.
                    while (remainingTime.longValue > 0) {
                        delay(1000L)
                        remainingTime.longValue -= 1
                    }
                    // Reaching zero is handled the same way as the user pressing close.
                    onCloseClick()
                }
                // Show countdown when the activity time is not greater than 1 day
                CountdownBadge(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.Center),
                    seconds = remainingTime.longValue.coerceAtLeast(0).toInt(),
                    config = CountDownConfig(
                        textSize = 24,
                        containerSize = 46,
                        textColor = Color(AppUtils.parseColorOr(0xFFFFFFFF.toInt(), timingTextColor)),
                        textPadding = 8,
                        bgColors = dialogUiConfig?.getTimingBackgroundColorListForCompose() ?: listOf(
                            Color.Unspecified,
                            Color.Unspecified,
                        ),
                        bgColorDirection = dialogUiConfig?.getTimingBackgroundColorDirection() ?: ParseStepList.HORIZONTAL.value,
                        bgCornerShape = 12,
                    ),
                )
            } else {
                // This branch reads the config again from ProductConfig instead of using the
                // parameter. The local name hides the parameter inside this block, and the result
                // may be null.
                val festivalLimitConfig = ProductConfig.getFestivalLimitConfig()
                // A null config or a null time range leaves the timing area empty, apart from the
                // surrounding spacers.
                val timeFromStartToEnd = festivalLimitConfig?.getTimeFromStartToEnd()
                // Show start and end time when the campaign time is more than 1 day
                if (timeFromStartToEnd != null) {
                    Text(
                        text = timeFromStartToEnd,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize(Alignment.Center),
                        color = Color(AppUtils.parseColorOr(0xFFFFFFFF.toInt(), timingTextColor)),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }

            // Gap between the timing area and the purchase button.
            Spacer(modifier = Modifier.height(24.dp))

            // Purchase button, background from the configured colors
            var buttonModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .height(52.dp)
                .noRippleClickable(onClick = { onPurchaseClick(productDetails) })
            // The button background is chosen from the configured list. One color gives a solid
            // fill. Two or more give a vertical gradient only when the direction equals VERTICAL's
            // value, otherwise a horizontal one. An empty list gives transparent. A null config or
            // null list leaves the modifier with no background at all.
            val bgColorList = dialogUiConfig?.getBgColorListForCompose()
            if (dialogUiConfig != null && bgColorList != null) {
                val buttonShape = RoundedCornerShape(12.dp)
                buttonModifier = when {
                    bgColorList.size == 1 -> buttonModifier.background(bgColorList.first(), buttonShape)
                    bgColorList.size > 1 -> if (dialogUiConfig.getButtonBackgroundColorDirection() == ParseStepList.VERTICAL.value) {
                        buttonModifier.background(Brush.verticalGradient(bgColorList), buttonShape)
                    } else {
                        buttonModifier.background(Brush.horizontalGradient(bgColorList), buttonShape)
                    }
                    else -> buttonModifier.background(Color.Transparent, buttonShape)
                }
            }
            // The whole 52dp-high box is the tap target, because the click handler sits on
            // buttonModifier rather than on the text.
            Box(
                modifier = buttonModifier,
            ) {
                // Label color falls back to opaque black when no button text color is configured.
                Text(
                    text = stringResource(R.string.get_now),
                    modifier = Modifier
                        .wrapContentSize(Alignment.Center)
                        .align(Alignment.Center),
                    color = Color(AppUtils.parseColorOr(0xFF000000.toInt(), buttonTextColor)),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }

            // Gap between the button and the auto-renew note.
            Spacer(modifier = Modifier.height(10.dp))

            // renewPrice is formatted into the then_auto_renew_price string resource, which is
            // always shown, whichever price the row above displayed.
            Text(
                text = stringResource(R.string.then_auto_renew_price, productDetails.renewPrice),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
                    .padding(horizontal = 24.dp),
                color = Color(AppUtils.parseColorOr(0xCCFFFFFF.toInt(), autoRenewPriceTextColor)),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )

            // Bottom margin that keeps the note off the popup's rounded edge.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
