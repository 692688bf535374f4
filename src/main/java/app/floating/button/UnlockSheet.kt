/*
 * Builds a Compose sheet that offers up to two subscription plans from
 * FloatingWindowViewModel.productList and reports the user's choice. UnlockSheet collects the
 * list, keeps the chosen plan in remembered state and draws one PlanRow per plan. Tapping a row
 * calls itemSelect and moves the highlight, and Continue passes the chosen plan's productId to
 * onClickConfirm. While the list is empty, LoadingAndRetry takes the place of the plans and
 * buttons. Each PlanRow compares its plan with the last plan in the list to build its price text
 * and savings badge, and BackAndCloseBar sends both of its icons to the same cancel callback.
 */
package app.floating.button

import android.util.TypedValue

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.blankj.utilcode.util.ColorUtils

import billing.isMonthly
import billing.isWeekly
import dimens.textSp
import ext.localeAwareModifier
import instagram.video.downloader.story.saver.ig.R
import logging.AppLogger as Logger
import app.ui.modifier.noRippleClickable as onClick
import app.paywall.model.SkuPackageBean
import sku.monthlyPrice
import sku.weeklyPrice
import app.dialog2.FontSizeRange
import app.floating.button.SheetText as StyledText
import app.dialog2.ComposeUiHelper.resolveThemeColor as color
import app.floating2.FloatingWindowViewModel
import app.ui.components.PrimaryButton as Button

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Only the first two entries of the collected list are shown. The chosen plan is kept in
 * remembered state, so it survives recomposition, and it is seeded from the first entry whose
 * selected flag is set.
 */
@Composable
fun UnlockSheet(
    viewModel: FloatingWindowViewModel,
    onClickCancel: () -> Unit,
    itemSelect: (SkuPackageBean) -> Unit,
    onClickConfirm: (String) -> Unit
) {
    val product by viewModel.productList.collectAsStateWithLifecycle()
    val productList = product.take(2)
    val selectProduct =
        remember { mutableStateOf(productList.firstOrNull { it.selected }) }
    // The remember block runs only once, so if the list was still empty on first composition the
    // initial value is null. This check seeds the selection again once products arrive. After that
    // the value is non-null, so a later tap is never overwritten here.
    if (selectProduct.value == null) {
        selectProduct.value = productList.firstOrNull { it.selected }
    }
    Box(modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center)) {
        val context = LocalContext.current
        val typedValue = TypedValue()
        // Reads the theme_type attribute of the current theme. A data value of 0 picks the light
        // pink-to-white radial gradient, and any other value picks the dark one.
        context.theme.resolveAttribute(R.attr.theme_type, typedValue, true)
        val backgroundBrush = if (typedValue.data == 0) {
            Brush.radialGradient(listOf(Color(0xFFFFF0F3), Color.White))
        } else {
            Brush.radialGradient(listOf(Color(0xFF34292B), Color(0xFF1A1A1A)))
        }
        // The card has a fixed height of 442dp. The weighted spacer further down relies on this
        // bounded height to push the auto-renew note and the button to the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(442.dp)
                .padding(horizontal = 16.dp)
                .background(backgroundBrush, RoundedCornerShape(24.dp))
        ) {
            // The back arrow and the close icon both call onClickCancel, so the two icons behave
            // the same way.
            BackAndCloseBar { onClickCancel.invoke() }
            HorizontalDivider(thickness = 0.5.dp, color = color(R.attr.common_divider))
            Spacer(modifier = Modifier.height(24.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 16.dp)
            ) {
                StyledText(
                    text = stringResource(id = R.string.unlock_download_without_leave),
                    fontSize = FontSizeRange(14.textSp, 17.textSp),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(40.dp)
                        .padding(horizontal = 8.dp)
                        .wrapContentSize(Alignment.Center),
                    textColor = color(R.attr.common_light_000000),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(12.dp))
                StyledText(
                    text = stringResource(id = R.string.unlock_download_privileges),
                    fontSize = FontSizeRange(9.textSp, 13.textSp),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(40.dp)
                        .padding(horizontal = 8.dp)
                        .wrapContentSize(Alignment.Center),
                    textColor = color(R.attr.common_light_000000),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(16.dp))
                // This collects the full list again instead of checking productList. take(2) of a
                // list is empty exactly when the list itself is empty, so both give the same
                // answer about when the loading state shows.
                if (viewModel.productList.collectAsState().value.isEmpty()) {
                    LoadingAndRetry()
                } else {
                    // Every row gets productList.last() as its reference plan. With two plans, the
                    // first row is compared against the second and the second row against itself.
                    // With one plan, that plan is compared against itself.
                    for ((index, skuPackage) in productList.withIndex()) {
                        // Runs once for each row on every recomposition, so it logs again whenever
                        // the selection or the list changes.
                        Logger.debug { "index: $index, sku: $skuPackage, selected: ${selectProduct.value}" }
                        PlanRow(
                            productFirst = productList.last(),
                            isSelected = skuPackage == selectProduct.value,
                            skuPackage = skuPackage,
                        ) {
                            // The choice is reported first and the highlight then moves locally.
                            // The highlight does not wait for the view model to update the
                            // selected flags.
                            itemSelect.invoke(skuPackage)
                            selectProduct.value = skuPackage
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    // Takes whatever height is left in the sheet, so the footer stays at the
                    // bottom whether one or two rows are shown.
                    Spacer(modifier = Modifier.weight(1f))
                    StyledText(
                        text = stringResource(id = R.string.auto_renew),
                        fontSize = FontSizeRange(10.textSp, 13.textSp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize(Alignment.Center),
                        textColor = color(R.attr.common_text_grey),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Nothing happens on tap while no plan is selected, for example when no entry
                    // had selected set and the user has not tapped a row yet.
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.continue_text),
                        textColor = Color.White,
                        backgroundColor = colorResource(id = R.color.colorAccent),
                        onClick = {
                            selectProduct.value?.let { onClickConfirm(it.productId) }
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * Draws one tappable plan card. The name and an optional price line sit on the left. An optional
 * savings badge and a price or description sit on the right. ConstraintLayout centres both columns
 * vertically against the card's edges.
 */
@Composable
fun PlanRow(
    productFirst: SkuPackageBean,
    skuPackage: SkuPackageBean,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // A plan with a non-blank tag gets a taller card, 66dp instead of 52dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (skuPackage.tag.isNullOrBlank()) 52.dp else 66.dp)
    ) {
        // The selected state shows as a 2dp accent border with 16dp corners. Otherwise the card
        // has a 1dp divider-coloured border with 12dp corners. The whole card is the tap target.
        ConstraintLayout(
            modifier = Modifier
                .onClick {
                    onClick.invoke()
                }
                .fillMaxSize()
                .border(
                    width = if (isSelected) 2.dp else 1.dp,
                    color = if (isSelected) colorResource(id = R.color.colorAccent) else color(R.attr.common_divider),
                    shape = RoundedCornerShape(if (isSelected) 16.dp else 12.dp)
                )
        ) {
            val infoRef = createRef()
            val discountRef = createRef()
            // The result decides the layout. When it is non-blank, it replaces the price on the
            // right and the price moves to a second line under the name. When it is null or blank,
            // the right column shows the plain price and no second line is drawn.
            val description = skuPackage.priceDescription(productFirst)
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .constrainAs(infoRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
            ) {
                Text(
                    text = skuPackage.name,
                    color = color(R.attr.common_light_000000),
                    fontSize = if (isSelected) 17.textSp else 16.textSp,
                    fontWeight = FontWeight.SemiBold
                )
                if (!description.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Row {
                        // The original price is drawn struck through in front of the current price
                        // only when originalPrice is non-null.
                        skuPackage.originalPrice?.let {
                            Text(
                                text = it,
                                color = color(R.attr.common_text_grey),
                                fontSize = 14.textSp,
                                fontWeight = FontWeight.Normal,
                                textDecoration = TextDecoration.LineThrough
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                        }
                        Text(
                            text = skuPackage.price,
                            color = Color(ColorUtils.getColor(R.color.colorAccent)),
                            fontSize = 14.textSp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
            }
            Column(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .constrainAs(discountRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                horizontalAlignment = Alignment.End
            ) {
                // 按首个商品的周期折算价格，计算节省比例
                val skuInfo = skuPackage.skuInfo
                val firstSkuInfo = productFirst.skuInfo
                // The offer price is preferred when it is present. Micros are divided by one
                // million, so 4990000 becomes 4.99.
                val firstPrice = (firstSkuInfo.offerPriceMicros ?: firstSkuInfo.priceAmountMicros) / 1E06F
                val firstSkuDetails = firstSkuInfo.skuDetails
                // A comparable price exists only when the reference plan is weekly or monthly. For
                // any other period the value is null and no badge is drawn.
                val comparablePrice: Float? = if (firstSkuDetails.isWeekly()) {
                    skuInfo.weeklyPrice()
                } else if (firstSkuDetails.isMonthly()) {
                    skuInfo.monthlyPrice()
                } else {
                    null
                }
                // The guards rule out division by zero and a negative saving. When the two prices
                // are equal, no badge is shown. Example: a reference price of 5.0 and a comparable
                // price of 2.5 give 2.5 * 100 / 5.0 = 50, so the badge reads 100 - 50 = "50%".
                // toInt truncates the fraction, which rounds the saving up: 2.6 against 5.0 gives
                // 52, so the badge reads "48%".
                val saveText =
                    if (comparablePrice != null && firstPrice > 0f && comparablePrice > 0f && comparablePrice < firstPrice) {
                        "${100 - (comparablePrice * 100 / firstPrice).toInt()}%"
                    } else {
                        null
                    }
                if (saveText != null) {
                    Text(
                        text = stringResource(id = R.string.save_xx, saveText),
                        modifier = Modifier
                            .background(Color(0xFFFF9E0C), RoundedCornerShape(6.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        color = Color.White,
                        fontSize = 12.textSp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                }
                // When there is no description, the right side shows the plain price. Selection
                // only changes the font weight here and in the name's font size.
                Text(
                    text = if (description.isNullOrBlank()) skuPackage.price else description,
                    color = color(R.attr.common_light_000000),
                    fontSize = 16.textSp,
                    fontWeight = if (!isSelected) FontWeight.Normal else FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Shows a spinner and swaps it for a Retry button after a delay. The placeholder is only composed
 * while the product list is empty, so it leaves the sheet as soon as products arrive.
 */
@Composable
fun LoadingAndRetry() {

    var showLoading by remember { mutableStateOf(true) }
    // The loop keeps running for as long as the placeholder stays composed. Every 5 seconds it
    // clears showLoading, even if the flag is already false.
    LaunchedEffect(Unit) {
        while (true) {
            // 每隔5秒钟切换为重试按钮
            delay(5.seconds)
            // Retry does not restart the timer. The spinner it brings back lasts only until the
            // loop's next tick, which can be anywhere from just after the tap up to 5 seconds
            // later.
            showLoading = false
        }
    }
    Box(
        Modifier
            .fillMaxWidth()
            .height(210.dp), contentAlignment = Alignment.Center
    ) {
        if (showLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(44.dp),
                color = colorResource(id = R.color.colorAccent)
            )
        } else {
            // Tapping Retry only sets the local flag back to the spinner. The button itself starts
            // no request.
            Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.text_retry),
                textColor = Color.White,
                backgroundColor = colorResource(id = R.color.colorAccent),
                onClick = {
                    showLoading = true
                }
            )

        }
    }

}

/**
 * A 48dp header with a back arrow at the start and a close icon at the end. Both icons are tinted
 * with the theme's primary text colour.
 */
@Composable
fun BackAndCloseBar(onClickCancel: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(48.dp)
            .padding(horizontal = 16.dp),
    ) {

        // localeAwareModifier is the base modifier for the arrow only. The close icon starts from
        // a plain Modifier.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            modifier = localeAwareModifier(LocalContext.current)
                .onClick {
                    onClickCancel.invoke()
                }
                .size(24.dp)
                .align(Alignment.CenterStart),
            colorFilter = ColorFilter.tint(color(R.attr.common_light_000000)),
            contentDescription = null
        )
        Image(
            painter = painterResource(id = R.drawable.common_ic_close_white),
            modifier = Modifier
                .onClick {
                    onClickCancel.invoke()
                }
                .size(24.dp)
                .align(Alignment.CenterEnd),
            contentDescription = "Close",
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(color(R.attr.common_light_000000))
        )
    }
}
