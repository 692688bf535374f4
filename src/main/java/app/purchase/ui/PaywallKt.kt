/*
 * Builds the ad-free purchase paywall in Compose. PaywallScreen layers a background image under a
 * transparent Scaffold that hosts PurchaseCard. After that it emits a purchase loading overlay
 * driven by PurchaseManager.isPurchasing and the retain dialogs from showAdFreeRetain.
 * PurchaseCard and PaywallScreen each collect AdFreeViewModel.skuPackage on their own. The card
 * draws nothing until that package is non-null, then shows the price, the per-day cost, the
 * benefit rows built by paywallFeatureItems and FeatureRow, and a buy button that sends the
 * package's productId upward.
 */
@file:JvmName("PaywallKt")

package app.purchase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.paywall.model.BenefitDescItem
import app.purchase.screens.AdFreeViewModel
import app.task.ui.PlainTextButton
import app.task.ui.TextStyleRange
import app.dialog2.ComposeUiHelper.formatHtmlString as annotatedStringResource
import app.task.ui.ButtonWithDefaults
import image.ResourceImage
import app.ui.modifier.noRippleClickable
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import instagram.video.downloader.story.saver.ig.R

/**
 * onClickBuy receives the productId from PurchaseCard's buy button. onClickFinish runs both from
 * the card's close icon and after onClickRetainClose when the retain dialog is closed.
 */
@Composable
fun PaywallScreen(
    viewModel: AdFreeViewModel,
    onRetainShow: (String) -> Unit,
    onClickBuy: (String) -> Unit,
    onClickFinish: () -> Unit,
    onClickRetain: (String) -> Unit,
    onClickRetainClose: () -> Unit
) {
    // The image is placed before the Scaffold in this Box, so the Scaffold and card are drawn over
    // it on the light background.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFFF9F5))
    ) {
        // Pinned to the top and requested with ContentScale.FillWidth, so it spans the width and
        // its height follows the drawable's aspect ratio.
        ResourceImage(
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            R.drawable.bg_ad_free,
            null,  // 背景图不需要无障碍描述
            ContentScale.FillWidth
        )

        // The container colour is transparent so the background image stays visible, and the
        // Scaffold's inner padding reaches the card as its modifier.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = Color.Transparent
        ) { padding ->
            PurchaseCard(
                modifier = Modifier.padding(padding),
                viewModel = viewModel,
                onClick = onClickBuy,
                onDismiss = onClickFinish
            )
        }
    }

    // initialValue false keeps the overlay hidden until isPurchasing emits.
    PurchaseLoadingOverlay(
        PurchaseManager.isPurchasing.collectAsStateWithLifecycle(initialValue = false).value
    )
    // 获取必要的状态
    val skuState = viewModel.skuPackage.collectAsStateWithLifecycle()
    val isSkuLoaded = viewModel.skuLoaded.collectAsStateWithLifecycle().value
    // skuState is kept as a State, so the retain buy lambda reads productId only when clicked. If
    // the package is still null then, onClickRetain gets an empty string. dialogState is passed
    // without being collected here.
    val loadingDialogState = viewModel.dialogState
    // 渲染AdFree Dialogs
    showAdFreeRetain(
        isSkuLoaded = isSkuLoaded,
        isshow = onRetainShow,
        onClickBuy = { onClickRetain(skuState.value?.productId ?: "") },
        onClickFinish = {
            onClickRetainClose()
            onClickFinish()
        },
        skuState = skuState.value,
        dialogState = loadingDialogState
    )
}

/**
 * Each feature becomes one lazy item holding its row plus an 8dp spacer, so the gap also follows
 * the last row.
 */
private fun LazyListScope.paywallFeatureItems(features: List<BenefitDescItem>) {
    items(features) {
        FeatureRow(it)
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Each row is a tinted check icon, the formatted benefit text and an optional trailing icon.
 */
@Composable
fun FeatureRow(feature: BenefitDescItem) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_done),
            contentDescription = null,  // 装饰性图标
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.colorAccent))
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The args list is spread as varargs into the string formatter. weight(1f) gives the text
        // all width left after the check icon and spacer, which pushes any end icon to the row's
        // end.
        Text(
            text = annotatedStringResource(feature.stringResId, *feature.args.toTypedArray()),
            modifier = Modifier
                .weight(1f)
                .wrapContentSize(Alignment.CenterStart),
            style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )

        // When endIconResId is null the row ends with the text.
        if (feature.endIconResId != null) {
            Image(
                painter = painterResource(id = feature.endIconResId),
                contentDescription = null,  // 装饰性图标
                modifier = Modifier.height(24.dp),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

/**
 * onClick receives skuDetail.productId from the buy button, and onDismiss is wired to the close
 * icon.
 */
@Composable
fun PurchaseCard(
    modifier: Modifier,
    viewModel: AdFreeViewModel,
    onClick: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Returns with no UI while the package is null. Because it is collected as state, the card
    // recomposes and appears once a value arrives.
    val skuDetail = viewModel.skuPackage.collectAsStateWithLifecycle().value ?: return

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
    ) {
        // Only this inner column gets status bar padding, so the close icon clears the status bar.
        // The terms and cancel links sit below it in the outer column.
        Column(
            modifier = Modifier.statusBarsPadding()
        ) {
            // 1. 顶部关闭按钮
            Image(
                painter = painterResource(id = R.mipmap.ic_close),

                contentDescription = null,  // 关闭按钮不需要描述
                modifier = Modifier
                    .noRippleClickable(onClick = { onDismiss() })
                    .padding(vertical = 12.dp)
                    .size(24.dp)
                    .align(Alignment.End),
                colorFilter = ColorFilter.tint(Color.Black)
            )

            // This is a flexible gap. heightIn caps it at 160dp, and weight with fill = false lets
            // it shrink when the column is short. It shares leftover height with the benefit list.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 160.dp)
                    .size(width = 140.dp, height = 160.dp)
                    .weight(1f, fill = false)
            )

            // 2. 年度优惠展示
            Text(
                text = stringResource(R.string.ad_free_all_year),
                color = Color.Black,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
            )

            Spacer(modifier = Modifier.height(8.dp))

            // 价格标签
            PriceBadge(stringResource(R.string.ultra_low_price))

            // 优惠价格展示
            Text(
                text = stringResource(
                    R.string.only_xx_for_one_year,
                    skuDetail.displayPrice
                ),
                fontSize = 28.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(id = R.color.colorAccent),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
            )

            // Below, priceAmountMicros is divided by 3.65E8. For 29,990,000 micros that gives
            // about 0.0822, printed with %.4f after the currency code and followed by a slash and
            // the day string. That string comes from AppContextHolder.context, not stringResource.
            Spacer(modifier = Modifier.height(12.dp))

            // 每日费用信息（年价微单位 / 365 / 1e6）
            Text(
                text = stringResource(
                    R.string.equal_to_xx_per_day,
                    String.format(
                        skuDetail.skuInfo.priceCurrencyCode + "%.4f/" +
                            AppContextHolder.context.getString(R.string.day),
                        skuDetail.skuInfo.priceAmountMicros / 3.65E8f
                    )
                ),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = Color(0xFF807E80),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
            )

            Spacer(modifier = Modifier.height(12.dp))

            // With weight(1f, fill = false) the list takes only the height its rows need, up to
            // the leftover space. Longer lists scroll, so the buy button below stays on screen.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = false)
            ) {
                // benefitItems is read as a plain property, so changes to it are not observed here
                // as state.
                paywallFeatureItems(viewModel.benefitItems)
            }

            Spacer(modifier = Modifier.height(16.dp))

            // 购买按钮
            ButtonWithDefaults(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.remove_ads_now),
                containerColor = Color(0xFFEE3E69),
                contentColor = Color.White,
                onClick = { onClick(skuDetail.productId) }
            )

            Spacer(modifier = Modifier.height(12.dp))
        }

        // 底部链接 (条款和隐私政策)
        TermsAndPrivacy(
            modifier = Modifier,
            color = Color.Black
        )

        Spacer(modifier = Modifier.height(8.dp))

        // 取消订阅链接
        PlainTextButton(
            text = annotatedStringResource(R.string.cancel_subscripiton_from_settings),
            textStyle = TextStyleRange(9.sp, 13.sp),
            modifier = Modifier,
            color = Color(0xFF999799),
            fontWeight = FontWeight.Medium
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}


/**
 * The badge is offset by a fixed 93dp from the start rather than centred, so its position does not
 * follow screen width or text length.
 */
@Composable
fun PriceBadge(text: String) {
    BoxWithConstraints(
        modifier = Modifier.padding(start = 93.dp)
    ) {

        // The border and the text's background use the same accent colour and 6dp rounded shape,
        // so the outline merges with the fill.
        Box(
            modifier = Modifier.border(
                width = 1.dp,
                color = colorResource(
                    id = R.color.colorAccent
                ),
                shape = RoundedCornerShape(6.dp),
            )
        ) {
            // The background is applied before padding, so the fill covers the 6dp by 3dp padded
            // area around the white text.
            Text(
                text = text,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                modifier = Modifier
                    .background(
                        color = colorResource(id = R.color.colorAccent),
                        shape = RoundedCornerShape(6.dp),
                    )
                    .padding(horizontal = 6.dp, vertical = 3.dp)

            )
        }
    }
}
