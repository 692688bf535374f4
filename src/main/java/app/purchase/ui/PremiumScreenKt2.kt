/*
 * Builds the premium purchase screen in Jetpack Compose, driven entirely by flows and mutable
 * state on VipViewModel. PurchaseContent is the entry point: it draws a gradient Scaffold holding
 * PurchaseScreen, then layers a retention dialog, the other-options dialog and a progress
 * ConfirmSheet on top. PurchaseScreen stacks a header, the benefit list, then either
 * LoadingAndRetry (while skuPackages is empty) or the plan cards and buy button, and finally the
 * legal links. isFromSplash() switches the header, the benefit list and the restore bar between a
 * compact layout and a full one. Taps flow back into the view model through selectedIndex and
 * showingDialog, and purchases go out through the onClickBuy/onClickRetain/onClickFinish callbacks
 * with a product id.
 */
@file:JvmName("PremiumScreenKt2")

package app.purchase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.paywall.model.BenefitDescItem
import app.paywall.model.SkuPackageBean
import app.paywall.model.toSkuPackage
import app.purchase.screens.VipViewModel
import app.ui.modifier.fadingEdge
import app.ui.modifier.noRippleClickable
import app.dialog2.ComposeUiHelper.formatHtmlString as annotatedStringResource
import app.ui.AutoSizeText
import app.dialog2.FontSizeRange
import app.ui.components.PrimaryButton
import billing.isFreeTrial
import app.util.openPrivacyPolicy
import app.util.openTermsOfUse
import com.blankj.utilcode.util.ColorUtils
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * One benefit row: a black-tinted check icon, an 8dp gap, then the benefit text. The viewModel
 * parameter is not read here.
 */
@Suppress("FunctionName")
@Composable
fun BenefitsList(viewModel: VipViewModel, item: BenefitDescItem) {
    Row(
        modifier = Modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_done),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color(0xFF000000))
        )
        Spacer(Modifier.width(8.dp))
        // The text is built from item.stringResId with item.args spread into varargs, so the
        // resource's format placeholders must match the list length and order.
        // wrapContentSize(CenterStart) keeps the text at the left of the full-width slot.
        Text(
            text = annotatedStringResource(item.stringResId, *(item.args.toTypedArray())),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart),
            style = TextStyle(
                color = Color(0xFF000000),
                fontSize = 13.sp,
                fontWeight = FontWeight.W400
            )
        )
    }
}


/**
 * Detailed benefit row: the item's own icon beside a bold 15sp line and a grey 12sp line. Both
 * lines are formatted from the same stringResId and args. Top alignment keeps the icon level with
 * the first text line rather than the middle of the column.
 */
@Suppress("FunctionName")
@Composable
fun PlanDetails(viewModel: VipViewModel, item: BenefitDescItem) {
    Row(
        modifier = Modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = item.iconResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(8.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            val args = item.args
            Text(
                text = annotatedStringResource(item.stringResId, *(args.toTypedArray())),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W700
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = annotatedStringResource(item.stringResId, *(args.toTypedArray())),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = Color(0xFF807E80),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400
                )
            )
        }
    }
}


/**
 * Chooses the benefit block by entry point: from splash it shows the short list with a "show more"
 * link, otherwise the scrollable faded list of PlanDetails rows.
 */
@Suppress("FunctionName")
@Composable
fun ProductOptions(modifier: Modifier, viewModel: VipViewModel) {
    if (viewModel.isFromSplash()) {
        ShowMoreButton(viewModel, modifier = modifier)
    } else {
        PlanSelector(viewModel = viewModel, modifier = modifier)
    }
}


@Suppress("FunctionName")
@Composable
fun ShowMoreButton(viewModel: VipViewModel, modifier: Modifier) {
    // Collected with lifecycle awareness, so the list re-renders on each new emission only while
    // the screen is at least started.
    val benefits = viewModel.benefits.collectAsStateWithLifecycle()
    Column(modifier = modifier) {
        LazyColumn {
            items(benefits.value) { item ->
                BenefitsList(viewModel, item)
            }
        }
        Text(
            modifier = Modifier
                .padding(start = 16.dp)
                .noRippleClickable {
                    // Opens OtherOptionsDialog, which PurchaseContent renders from this same
                    // showingDialog state; that dialog's dismiss and buy callbacks set it back to
                    // false.
                    viewModel.showingDialog.value = true
                },
            text = stringResource(R.string.show_more_benefits),
            color = Color(0xFFEE3E69),
            fontSize = 11.sp,
            fontWeight = FontWeight.W400
        )
    }
}


/**
 * Scrollable list of PlanDetails rows, wrapped in a Box whose fadingEdge modifier uses the
 * gradient below.
 */
@Suppress("FunctionName")
@Composable
fun PlanSelector(viewModel: VipViewModel, modifier: Modifier) {
    // Fades the bottom of the list out
    val fadeBrush = Brush.verticalGradient(
        0.7f to Color.White,
        1f to Color.Transparent
    )
    val benefits = viewModel.benefits.collectAsStateWithLifecycle().value
    // The brush is solid white from the top down to 70% of the height and reaches transparent at
    // 100%, so only the last 30% forms the faded band.
    Box(modifier = modifier.fadingEdge(fadeBrush)) {
        LazyColumn(modifier = modifier) {
            items(benefits) { item ->
                PlanDetails(viewModel, item)
            }
        }
    }
}


/**
 * Caption under the plan cards, derived from the default product. A one-time in-app package gets
 * an empty string. Otherwise a non-blank originalPrice selects the ongoing-offer wording, and
 * anything else selects the auto-renew wording. Example: a null package has no originalPrice, so
 * it falls to auto_renew_with_price with an empty price.
 */
@Suppress("FunctionName")
@Composable
fun OfferBadge(modifier: Modifier, productPackage: SkuPackageBean?) {
    val description = if (productPackage != null && productPackage.isInApp) {
        ""
    } else {
        val originalPrice = productPackage?.originalPrice
        if (originalPrice != null && originalPrice.isNotBlank()) {
            // productPackage is non-null here, because originalPrice was read from it and passed
            // the null check.
            stringResource(R.string.ongoing_offer, productPackage.price ?: "")
        } else {
            stringResource(R.string.auto_renew_with_price, productPackage?.price ?: "")
        }
    }

    Text(
        modifier = modifier,
        text = description,
        color = Color(0xFF999799),
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center
    )
}


/**
 * Selectable card for one package. The whole card is the click target. The radio button only
 * mirrors productPackage.selected, since its own onClick is null. A non-blank discountDesc raises
 * the height from 52dp to 78dp and drops the card body by 10dp, which leaves a strip where the
 * "save" tag overlaps the top edge.
 */
@Suppress("FunctionName")
@Composable
fun PlanCard(
    viewModel: VipViewModel,
    productPackage: SkuPackageBean,
    onClick: () -> Unit
) {
    val subTitle = productPackage.discountDesc

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (subTitle.isNullOrBlank()) 52.dp else 78.dp)
            .padding(horizontal = 16.dp)
    ) {
        // Modifier order matters. clickable comes before the top padding, so the 10dp strip above
        // the card is also tappable. background comes after it, so the white rounded shape starts
        // below the strip. The border is appended later, so it traces the same padded bounds.
        val background = Modifier
            .noRippleClickable { onClick() }
            .fillMaxSize()
            .padding(top = if (subTitle.isNullOrBlank()) 0.dp else 10.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
        // A selected card gets a 2dp accent border; an unselected one gets a thin translucent
        // black border. Both use the 16dp corner radius of the background.
        Row(
            modifier = if (productPackage.selected) {
                background.border(2.dp, Color(0xFFEE3E69), RoundedCornerShape(16.dp))
            } else {
                background.border(0.5.dp, Color(0x26000000), RoundedCornerShape(16.dp))
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // RadioButtonColors takes its arguments in the order selected, unselected, disabled
            // selected, disabled unselected. A null onClick makes the button non-interactive, so
            // taps land on the card.
            RadioButton(
                selected = productPackage.selected,
                onClick = null,
                modifier = Modifier.padding(start = 12.dp),
                colors = RadioButtonColors(
                    Color(0xFFEE3E69),
                    Color(0xFFCCCACC),
                    Color.White,
                    Color.White
                )
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = productPackage.title,
                color = Color(0xFF000000),
                fontSize = 17.sp,
                fontWeight = FontWeight.W600
            )
            // The weighted spacer takes all free width, pushing the price texts to the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            val originalPrice = productPackage.originalPrice
            // A struck-through original price appears whenever originalPrice is non-null. Unlike
            // OfferBadge, a blank value is not filtered out here.
            if (originalPrice != null) {
                Text(
                    text = originalPrice,
                    color = Color(0xFF807E80),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    textDecoration = TextDecoration.LineThrough
                )
                Spacer(Modifier.width(4.dp))
            }
            Text(
                text = productPackage.displayPrice,
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600
            )
            Spacer(Modifier.width(12.dp))
        }

        // Drawn after the Row, so the tag sits on top of the card border at the Box's top-end
        // corner. Example: discountDesc "30%" is passed into save_xx as its argument.
        if (!subTitle.isNullOrBlank()) {
            Text(
                text = stringResource(R.string.save_xx, subTitle),
                modifier = Modifier
                    .padding(end = 10.dp)
                    .background(Color(0xFFEE3E69), RoundedCornerShape(8.dp))
                    .padding(horizontal = 7.dp, vertical = 3.dp)
                    .align(Alignment.TopEnd),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Same card frame as PlanCard, including the 52dp/78dp height rule and the save tag. It uses a
 * ConstraintLayout with only a title and a display price, and has no radio button or original
 * price. The caller supplies the horizontal inset. basePackage is not read.
 */
@Suppress("FunctionName")
@Composable
fun PackageItem(
    basePackage: SkuPackageBean,
    packageBean: SkuPackageBean,
    horizontalPadding: Dp,
    onClick: () -> Unit
) {
    val selected = packageBean.selected

    val subTitle = packageBean.discountDesc


    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (subTitle.isNullOrBlank()) 52.dp else 78.dp)
            .padding(horizontal = horizontalPadding)
    ) {
        val background = Modifier
            .noRippleClickable { onClick() }
            .fillMaxSize()
            .padding(top = if (subTitle.isNullOrBlank()) 0.dp else 10.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
        ConstraintLayout(
            modifier = if (selected) {
                background.border(2.dp, Color(0xFFEE3E69), RoundedCornerShape(16.dp))
            } else {
                background.border(0.5.dp, Color(0x26000000), RoundedCornerShape(16.dp))
            }
        ) {
            // Both texts are centered vertically by linking top and bottom to the parent, and each
            // is held 12dp from its own side.
            val (titleRef, priceRef) = createRefs()
            Text(
                text = packageBean.title,
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(parent.start, margin = 12.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                color = Color(0xFF000000),
                fontSize = 17.sp,
                fontWeight = FontWeight.W600
            )
            Text(
                text = packageBean.displayPrice,
                modifier = Modifier.constrainAs(priceRef) {
                    end.linkTo(parent.end, margin = 12.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600
            )
        }
        // isNullOrEmpty() returning false implies a non-null subTitle, which is what the !! below
        // relies on.
        if (subTitle.isNullOrEmpty().not()) {
            Text(
                text = stringResource(R.string.save_xx, subTitle!!),
                modifier = Modifier
                    .padding(end = 10.dp)
                    .background(Color(0xFFEE3E69), RoundedCornerShape(8.dp))
                    .padding(horizontal = 7.dp, vertical = 3.dp)
                    .align(Alignment.TopEnd),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center
            )
        }
    }
}


/**
 * Draws one PlanCard per package with an 8dp gap after each, then the OfferBadge for the default
 * product. It draws nothing while the list is empty. onSelect gets the card's position in the
 * current list. Whether a card looks selected depends only on the selected flag that the view
 * model puts on each package.
 */
@Composable
fun PlanList(viewModel: VipViewModel, onSelect: (Int) -> Unit) {
    if (viewModel.skuPackages.collectAsStateWithLifecycle().value.isNotEmpty()) {
        viewModel.skuPackages.collectAsStateWithLifecycle().value.forEachIndexed { index, packageBean ->
            PlanCard(
                viewModel = viewModel,
                productPackage = packageBean
            ) {
                onSelect(index)
            }

            Spacer(Modifier.height(8.dp))
        }
        // The badge follows the view model's defaultProduct rather than the tapped card directly.
        val defaultProduct = viewModel.defaultProduct.collectAsStateWithLifecycle().value
        OfferBadge(
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp)
                .wrapContentSize(Alignment.Center)
                .padding(horizontal = 16.dp),
            productPackage = defaultProduct
        )
    }
}


/**
 * Main column of the purchase page. SpaceBetween pushes the legal footer to the bottom, while the
 * inner column holds the header, benefits, plan list and button.
 */
@Suppress("FunctionName")
@Composable
fun PurchaseScreen(
    modifier: Modifier,
    viewModel: VipViewModel,
    onBack: () -> Unit,
    onSubmit: (skuId: String) -> Unit,
    onCancel: () -> Unit
) {
    val skuPackages = viewModel.skuPackages
    // True for zero or one package. For example, a single package makes BuyButton drop the
    // discount wording from its label.
    val isSinglePackage = skuPackages.collectAsStateWithLifecycle().value.size <= 1
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(modifier = Modifier.statusBarsPadding()) {
            RestoreHeader(viewModel, onBack, onCancel)
            PremiumHeader(
                viewModel,
                skuPackages.collectAsStateWithLifecycle().value
            )
            // Outside splash, the benefit list gets weight(1f, fill = false). This lets the lazy
            // list shrink to leave room for the plans, button and footer without stretching when
            // its content is short.
            ProductOptions(
                modifier = if (!viewModel.isFromSplash()) Modifier.weight(1f, fill = false) else Modifier,
                viewModel = viewModel
            )
            // While no packages have loaded, the plan list and buy button are replaced by the
            // spinner/retry block.
            if (skuPackages.collectAsStateWithLifecycle().value.isEmpty()) {
                LoadingAndRetry()
            } else {
                Spacer(Modifier.height(16.dp))
                BuyButton(viewModel, isSinglePackage, onSubmit)
            }
        }
        Spacer(Modifier.height(18.dp))

        // Privacy and terms links share one row across the full width.
        TermsAndPrivacy(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = Color.Black
        )

        Spacer(Modifier.height(8.dp))
        // Auto-sized between 9sp and 13sp so the settings notice fits its slot, with ellipsis as
        // the final fallback.
        AutoSizeText(
            text = annotatedStringResource(R.string.cancel_subscripiton_from_settings),
            fontSizeRange = FontSizeRange(9.sp, 13.sp),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            color = Color(0xFF999799),
            fontWeight = FontWeight.W400,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 4
        )
        Spacer(Modifier.height(16.dp))
    }

}

/**
 * Modal spinner shown while the flag passed in as show is true. Back press and outside taps are
 * both disabled. Its onDismissRequest reports an empty string to onResult. usePlatformDefaultWidth
 * = false lets the dialog size to the spinner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("FunctionName")
@Composable
fun ConfirmSheet(
    show : Boolean,
    onResult: ((String)->Unit)? = null
) {
    // Returning early removes the dialog from composition as soon as show turns false.
    if (!show) return
    BasicAlertDialog(
        onDismissRequest = { onResult?.invoke("") },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        CircularProgressIndicator(color = Color(0xFFEE3E69))
    }
}
/**
 * Small underlined 11sp text used for the two legal links.
 */
@Suppress("FunctionName")
@Composable
fun LegalText(color: Color, modifier: Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = 11.sp,
        fontWeight = FontWeight.W500,
        textDecoration = TextDecoration.Underline
    )
}

/**
 * Places privacy at the start and terms at the end of one full-width Box. Each link opens its page
 * with the Context taken from LocalContext when composed.
 */
@Suppress("FunctionName")
@Composable
fun TermsAndPrivacy(modifier: Modifier, color: Color) {
    val context = LocalContext.current
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        LegalText(
            color = color,
            modifier = Modifier
                .noRippleClickable { openTermsOfUse(context) }
                .align(Alignment.CenterEnd),
            text = stringResource(id = R.string.terms_of_use)
        )

        LegalText(
            color = color,
            modifier = Modifier
                .noRippleClickable { openPrivacyPolicy(context) }
                .align(Alignment.CenterStart),
            text = stringResource(id = R.string.privacy_policy)
        )

    }
}

/**
 * Top-level paywall composable. It draws the page, then decides which retention dialog to show,
 * then adds the other-options dialog and the confirm sheet. The showDialog parameter is not read.
 * onClickRestore is wired to the restore label, and closing calls onClickFinish with an empty
 * type.
 */
@Suppress("FunctionName")
@Composable
fun PurchaseContent(
    viewModel : VipViewModel,
    onClickRestore:()->Unit,
    onRetainShow: (skuId:String,stringType :String) -> Unit,
    onClickRetain: (skuId: String,stringType :String) -> Unit,

    onClickBuy: (skuId: String) -> Unit,
    onClickFinish : (skuId: String) -> Unit,
    showDialog: Boolean
) {
    // While a purchase is in progress, the whole page behind the dialogs is blurred by 40dp.
    val isPaying by viewModel.purchasing.collectAsStateWithLifecycle()

    // Infinite offsets in linearGradient resolve to the drawn size, so the gradient runs from the
    // top-right corner (pale pink) to the bottom-left (white).
    val background = Modifier
        .fillMaxSize()
        .background(
            Brush.linearGradient(
                colors = listOf(Color(0xFFFFF3F5), Color(0xFFFFFFFF)),
                start = Offset(Float.POSITIVE_INFINITY, 0f),
                end = Offset(0f, Float.POSITIVE_INFINITY)
            )
        )
    Scaffold(
        modifier = if (isPaying) background.blur(40.dp) else background,
        containerColor = Color.Transparent
    ) { paddingValues ->
        PurchaseScreen(
            modifier = Modifier.padding(paddingValues),
            viewModel = viewModel,
            onBack = onClickRestore,
            onSubmit = onClickBuy,
            onCancel = { onClickFinish("") }
        )
    }

    val skuInfo = viewModel.skuInfo.collectAsStateWithLifecycle().value
    // The festival dialog needs all three: not opened from splash, a festival config that reports
    // it is going, and loaded skuInfo. The second getFestivalLimitConfig() call is asserted
    // non-null on the strength of the first. The package passed in comes from
    // skuInfo.toSkuPackage(false).
    if (!viewModel.isFromSplash() && ProductConfig.getFestivalLimitConfig()?.isFestivalGoing() == true && skuInfo != null) {
        // The purchasing flag is passed as the dialog's first argument; the same flag blurs the
        // page above.
        val show = viewModel.purchasing.collectAsStateWithLifecycle().value
        val skuPackage = skuInfo.toSkuPackage(false)
        FestivalRetainDialog(
            show,
            onRetainShow,
            { skuId: String -> onClickRetain(skuId, "") },
            { onClickFinish("") },
            ProductConfig.getFestivalLimitConfig()!!,
            skuPackage
        )
    } else {
        val retainProduct = viewModel.retainProduct.collectAsStateWithLifecycle().value
        if (retainProduct != null) {
            // The id is read from the flow's current value rather than the collected snapshot, so
            // it may be null even though retainProduct is not.
            val skuId = viewModel.retainProduct.value?.productId
            // Ids containing "trial" get the trial dialog and a type tag: "no_pay_trial" when
            // isFreeTrial(skuId) is true, otherwise "pay_trial". The same tag goes to both the
            // retain and finish callbacks.
            if (skuId != null && skuId.contains("trial")) {
                val text1 = if (isFreeTrial(skuId)) {
                    "no_pay_trial"
                } else {
                    "pay_trial"
                }
                val show = viewModel.purchasing.collectAsStateWithLifecycle().value
                TrialRetainDialog(
                    show,
                    onRetainShow,
                    { onClickRetain(skuId, text1) },
                    { onClickFinish(text1) },
                    false,
                    false,
                    retainProduct
                )
            } else {
                // Any other retain product uses the generic dialog with an empty type tag. A null
                // id is sent as an empty string.
                val show = viewModel.purchasing.collectAsStateWithLifecycle().value
                RetainDialog(
                    show,
                    onRetainShow,
                    { onClickRetain(skuId ?: "", "") },
                    { onClickFinish("") },
                    false,
                    false,
                    retainProduct
                )
            }
        }
    }

    // Opened by ShowMoreButton. Picking a product closes the dialog first and then starts the
    // purchase with that id.
    val showingDialog = viewModel.showingDialog.collectAsStateWithLifecycle().value
    OtherOptionsDialog(
        showingDialog,
        { viewModel.showingDialog.value = false },
        viewModel,
        { skuId: String ->
            viewModel.showingDialog.value = false
            onClickBuy(skuId)
        }
    )
    // The flag comes from PurchaseManager, starting at false until the flow's first emission.
    // Whatever the sheet reports is routed to onClickFinish.
    ConfirmSheet(
        show = PurchaseManager.showConfirmDialog.collectAsStateWithLifecycle(false).value,
        onResult = onClickFinish
    )
}

/**
 * Plan cards plus the main purchase button. A card tap stores its index in selectedIndex. The
 * button always buys viewModel.defaultProduct, sending an empty id if there is none.
 */
@Suppress("FunctionName")
@Composable
fun BuyButton(viewModel: VipViewModel, isSinglePackage: Boolean, onClickBuy: (String) -> Unit) {
    Column {
        PlanList(viewModel) { index ->
            viewModel.selectedIndex.value = index
        }
    }
    val discountDesc = viewModel.defaultProduct.collectAsStateWithLifecycle().value?.discountDesc
    // Example: a discountDesc of "50%" with three packages gives continue_with_xx_off("50%"). The
    // same discount with a single package, or a blank discount, gives the plain continue label.
    val text = if (discountDesc != null && discountDesc.isNotBlank() && !isSinglePackage) {
        stringResource(R.string.continue_with_xx_off, discountDesc)
    } else {
        stringResource(R.string.continue_text)
    }
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = text,
        backgroundColor = Color(0xFFEE3E69),
        textColor = Color.White,
        onClick = { onClickBuy.invoke(viewModel.defaultProduct.value?.productId ?: "") }
    )
}

/**
 * Shows a spinner, then a retry button. The effect is keyed on Unit, so it starts once per entry
 * into composition and sets isLoading to false every 5 seconds until PurchaseScreen stops calling
 * this composable, which cancels it. Pressing retry brings the spinner back for up to 5 seconds,
 * until the next tick.
 */
@Composable
fun LoadingAndRetry() {
    var isLoading by remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        while (true) {
            delay(5.seconds)
            isLoading = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 80.dp),
        contentAlignment = Alignment.Center
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(44.dp),
                color = Color(0xFFEE3E69)
            )
        } else {
            // The retry button changes only local state; nothing here asks the view model for
            // packages.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 65.dp),
                text = stringResource(R.string.text_retry),
                backgroundColor = Color(0xFFEE3E69),
                textColor = Color.White,
                onClick = { isLoading = !isLoading }
            )
        }
    }

}

/**
 * Top bar with the restore label at the left, an optional logo and premium pill in the middle on
 * splash, and the close icon at the right, spaced by SpaceBetween.
 */
@Suppress("FunctionName")
@Composable
fun RestoreHeader(
    viewModel: VipViewModel,
    onRetain: () -> Unit,
    onClose: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no packages, the label is invisible (alpha 0) but still takes its space, so the
        // close icon keeps its position. The enabled check stops taps on the hidden label.
        val isEmpty = viewModel.skuPackages.collectAsStateWithLifecycle().value.isEmpty()
        // Restore is hidden and inactive until the packages are loaded
        val enabled = !isEmpty
        Text(
            text = stringResource(R.string.restore),
            modifier = Modifier
                .alpha(if (!isEmpty) 1f else 0f)
                .noRippleClickable {
                    if (enabled) {
                        onRetain()
                    }
                }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            color = Color(0xFF000000),
            fontSize = 13.sp,
            fontWeight = FontWeight.W500,
        )

        // Only the splash entry shows the logo and the premium pill between the two buttons.
        if (viewModel.isFromSplash()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    modifier = Modifier.size(70.dp, 24.dp),
                    painter = painterResource(id = R.drawable.ic_home_logo),
                    contentDescription = null
                )
                Spacer(Modifier.width(4.5.dp))
                Text(
                    modifier = Modifier
                        .background(
                            Color(ColorUtils.getColor(R.color.colorAccent)),
                            RoundedCornerShape(12.dp)
                        )
                        .wrapContentSize(Alignment.Center)
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    text = stringResource(id = R.string.premium),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // clickable comes before padding, so the tap target is the padded area: 24 + 2×16 = 56dp
        // wide and 24 + 2×12 = 48dp tall.
        Image(
            modifier = Modifier
                .noRippleClickable { onClose() }
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .size(24.dp),
            painter = painterResource(id = R.mipmap.ic_close),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Color(0xFF000000))
        )
    }
}

/**
 * Heading and description for the non-splash layout. With more than two packages the top spacer is
 * 0dp, otherwise 36dp. For example, three packages get 0dp to leave height for the extra card, and
 * two get 36dp.
 */
@Suppress("FunctionName")
@Composable
fun PremiumFeatures(
    viewModel: VipViewModel,
    skuPackage: List<SkuPackageBean>
) {
    Column {
        Spacer(Modifier.height(if (skuPackage.size > 2) 0.dp else 36.dp))
        Text(
            text = stringResource(R.string.insaver_premium),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp),

            color = Color(0xFF000000),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.text_guid_vip_detail),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),

            color = Color(0xFF807E80),
            fontSize = 15.sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Splash heading: centered text auto-sized between 15sp and 20sp on at most two lines, with 24dp
 * above and 20dp below.
 */
@Suppress("FunctionName")
@Composable
fun PremiumTitle(viewModel: VipViewModel) {
    Column {
        Spacer(Modifier.height(24.dp))
        AutoSizeText(
            text = stringResource(R.string.splash_premium_title_text),
            fontSizeRange = FontSizeRange(15.sp, 20.sp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = Color(0xFF000000),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        Spacer(Modifier.height(20.dp))
    }
}

/**
 * Uses the same isFromSplash() switch as ProductOptions and RestoreHeader, so the header, benefit
 * block and top bar always change together.
 */
@Suppress("FunctionName")
@Composable
fun PremiumHeader(
    viewModel: VipViewModel,
    skuPackages: List<SkuPackageBean>
) {

    if (viewModel.isFromSplash()) {
        PremiumTitle(viewModel)
    } else {
        PremiumFeatures(viewModel, skuPackages)
    }
}
