/*
 * Renders a festival-sale promotion banner for one product, or nothing when the sku, the product
 * config or the festival state rules it out. Colors, the background image and timing come from the
 * global ProductConfig.festivalLimitConfig. Discount and price texts come from the SkuInfo after
 * toSkuPackage converts it. A left column shows either the festival's date span or a live
 * per-second countdown, then the discount and first-period price beside a struck-through reference
 * price, with a gradient "get" button at the right. A tap anywhere reports
 * "entrance_festival_limit" through onClick, and the countdown reports expiry through
 * onCountDownFinish.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import app.ui.modifier.appClickable
import app.compose.rememberAsyncLocalImagePainter
import app.core.AppUtils
import purchase.ProgressStyle
import app.paywall.model.SkuInfo
import app.purchase.sku.TimerStyle
import app.paywall.model.toSkuPackage
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import kotlin.time.Duration.Companion.seconds

@Composable
fun PurchaseEntranceForBannerFestival(
    modifier: Modifier,
    skuInfo: SkuInfo?,
    onClick: (entranceFrom: String) -> Unit,
    onCountDownFinish: () -> Unit
) {
    // Each early return below emits nothing, so the banner takes no space in the layout.
    if (skuInfo == null) {
        return
    }
    // The banner only shows for the festival product; any other sku, or a missing config
    // (productId then compares against null), renders nothing.
    if (skuInfo.productId != ProductConfig.festivalLimitConfig?.productId) {
        return
    }

    // Read again into a non-null local so the rest of the body can use it without repeated null
    // checks.
    val festivalLimitConfig = ProductConfig.festivalLimitConfig ?: return

    if (!festivalLimitConfig.isFestivalGoing) {
        return
    }
    val skuPackage = skuInfo.toSkuPackage(displayYearly = false)

    // IntrinsicSize.Min sizes the box to its content's minimum intrinsic height, so the
    // fillMaxSize background image stretches to the row's height instead of setting it.
    Box(
        modifier = modifier
            .background(
                color = Color(0xFF454545),
                shape = RoundedCornerShape(size = 12.dp)
            )
            .height(IntrinsicSize.Min) // 限定内容高度 控制cell高度
            .appClickable { onClick("entrance_festival_limit") },
    ) {
        // Drawn first so the Row paints over it; FillWidth with TopCenter alignment crops any
        // extra image height from the bottom, and the clip matches the box's rounded corners.
        Image(
            painter = rememberAsyncLocalImagePainter(ProductConfig.festivalLimitConfig?.bannerUiConfig?.backgroundImage),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(shape = RoundedCornerShape(size = 12.dp)),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
        // SpaceBetween pushes the text column to the start edge and the button to the end edge.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    end = 12.dp,
                    top = 12.dp,
                    bottom = 12.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // Events longer than a day show a static start-to-end text; shorter ones get the
                // ticking timer.
                if (festivalLimitConfig.isMoreThanOneDay) {
                    val timeSpan = festivalLimitConfig.timeFromStartToEnd
                    if (timeSpan != null) {

                        Text(
                            text = timeSpan,
                            color = Color(
                                (festivalLimitConfig.bannerUiConfig?.timingTextColor ?: "").let {
                                    // Spaces are stripped before parsing, so "# FF 00 00" becomes
                                    // "#FF0000"; a blank or unparsable value falls back to -1,
                                    // which as an ARGB int is 0xFFFFFFFF, opaque white.
                                    runCatching { if (it.isBlank()) -1 else it.replace(" ", "").toColorInt() }
                                        .getOrDefault(-1)
                                }),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400,
                        )
                    }
                } else {
                    // remember keeps the remainingTime read on first composition; later config
                    // changes are not picked up while the banner stays composed, so this local
                    // state drives the timer.
                    val remainingTimeState =
                        remember { mutableLongStateOf(festivalLimitConfig.remainingTime) }
                    // Tick the remaining seconds down once per second
                    LaunchedEffect(Unit) {
                        // LaunchedEffect(Unit) starts once per entry into composition and is
                        // cancelled when this branch or the banner leaves it, which ends the loop.
                        while (true) {
                            kotlinx.coroutines.delay(1.seconds)
                            remainingTimeState.longValue -= 1
                            // The callback runs on any tick that leaves the count at zero or
                            // below; starting from 3, it first fires after the third second.
                            if (remainingTimeState.longValue <= 0L) {
                                onCountDownFinish()
                            }
                        }
                    }
                    val remainingTime = remainingTimeState.longValue

                    // Negative counts are clamped to 0 for display, and the Long is narrowed to
                    // Int for TimerText.
                    TimerText(
                        modifier = Modifier,
                        value = remainingTime.coerceAtLeast(0).toInt(),
                        style = TimerStyle(
                            12,
                            18,
                            Color(
                                (festivalLimitConfig.bannerUiConfig?.timingTextColor ?: "").let {
                                    // Same space stripping and white fallback as the date-span
                                    // text above.
                                    runCatching { if (it.isBlank()) -1 else it.replace(" ", "").toColorInt() }
                                        .getOrDefault(-1)
                                }),
                            3,
                            festivalLimitConfig?.bannerUiConfig?.timingBackgroundColorListForCompose
                                ?: listOf(Color.White, Color.White),
                            festivalLimitConfig?.bannerUiConfig?.timingBackgroundColorDirection
                                ?: ProgressStyle.HORIZONTAL.value,
                            4
                        )
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
                // The discount line is left out when the package has no discount description.
                val discountDesc: String? = skuPackage.discountDesc
                if (discountDesc != null) {
                    // The gradient brush colors the text; with no configured list both stops are
                    // transparent.
                    Text(
                        text = stringResource(R.string.xx_off_single_line, discountDesc),
                        fontSize = 24.sp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(
                            brush = Brush.linearGradient(
                                colors = (festivalLimitConfig?.bannerUiConfig?.discountColorListForCompose
                                    ?: listOf(Color.Transparent, Color.Transparent))
                            )
                        )
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
                Row {
                    // The time unit and display price are formatted into the first-period price
                    // string.
                    Text(
                        text = stringResource(R.string.first_xx_xx, skuPackage.timeUnit, skuPackage.displayPrice),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color(
                            AppUtils.parseColorOrDefault(
                                default = 0xFFFFFFFF.toInt(),
                                color = festivalLimitConfig.bannerUiConfig?.priceTextColor ?: ""
                            )
                        ),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Shows the original price when known, else the auto-renew price, struck
                    // through as the reference price.
                    Text(
                        text = skuPackage.originalPrice ?: skuPackage.autoRenewPrice,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        color = Color(
                            AppUtils.parseColorOrDefault(
                                default = 0xFF969696.toInt(),
                                color = festivalLimitConfig.bannerUiConfig?.originPriceTextColor
                            ),
                        ),
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }

            // Read from the composition local so the arrow can be mirrored for right-to-left
            // layouts.
            val isRTLState = LocalLayoutDirection.current == LayoutDirection.Rtl
            val bgColors = festivalLimitConfig.bannerUiConfig?.bgColorListForCompose
                ?: listOf(
                    Color.Transparent,
                    Color.Transparent
                )
            // The configured direction picks a radial, horizontal or vertical gradient; a missing
            // color list gives two transparent stops.
            val brush = when (ProgressStyle.fromValue(festivalLimitConfig.bannerUiConfig?.buttonBackgroundColorDirection)) {
                ProgressStyle.RADIAL -> Brush.radialGradient(bgColors)
                ProgressStyle.HORIZONTAL -> Brush.horizontalGradient(bgColors)
                ProgressStyle.VERTICAL -> Brush.verticalGradient(bgColors)
            }
            Row(
                modifier = Modifier
                    .background(brush = brush, shape = RoundedCornerShape(size = 8.dp))
                    .padding(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.get),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W700,
                    color = Color.White
                )
                // scaleX of -1 flips the arrow horizontally under RTL so it points toward the end
                // edge.
                Image(
                    painter = painterResource(R.drawable.ic_arrow_banner),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .scale(
                            scaleX = if (isRTLState) -1.0f else 1.0f,
                            scaleY = 1.0f
                        ),
                    contentScale = ContentScale.None,
                )
            }
        }
    }
}
