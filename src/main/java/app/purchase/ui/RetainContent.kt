/*
 * Renders a retention dialog for a subscription package as a three-step vertical timeline followed
 * by a tappable price summary. RetainDialog reads trial status, trial length and prices from the
 * SkuPackageBean and passes them to RetainDetails and RetainSummary, which turn them into
 * localized strings; RetainDetails builds its steps from RetainItem. Whether the product is a free
 * trial picks between free and paid wording at each level. The dialog reports the shown product
 * once through onRetainShow, and its caller controls visibility through showDialog and the confirm
 * and cancel callbacks.
 */
package app.purchase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import billing.isFreeTrial
import app.paywall.model.SkuPackageBean
import instagram.video.downloader.story.saver.ig.R
import app.theme.LocalAppColorScheme
import theme.LocalAppTypography
import app.dialog2.ComposeUiHelper.formatHtmlString

@Composable
fun RetainSummary(
    isFree: Boolean,
    priceText: String,
    configText: String
) {
    val colors = LocalAppColorScheme.current
    val typography = LocalAppTypography.current
    // The string is HTML-formatted: the free variant receives only configText, while the paid
    // variant receives the price first and configText second.
    val summaryText = if (isFree) {
        formatHtmlString(R.string.retain_free_summary, configText)
    } else {
        formatHtmlString(R.string.retain_paid_summary, priceText, configText)
    }

    // The text is full width and centered so that it spans the confirm button it is placed in.
    Text(
        text = summaryText,
        modifier = Modifier
            .fillMaxWidth(),
        color = colors.primary,
        textAlign = TextAlign.Center,
        style = typography.subheadlineRegular.copy(
            fontSize = 14.sp
        )
    )
}

@Composable
fun RetainDetails(
    isFree: Boolean,
    days: Int,
    priceText: String,
) {
    val colors = LocalAppColorScheme.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // This first step is the only one with showTopLine true, which gives it the solid accent
        // circle; it and the next step both pass isPaid true, so a connector runs down to the
        // following step.
        RetainItem(
            showTopLine = true,
            iconRes = R.drawable.ic_purchase_trial_unlock,
            title = stringResource(id = R.string.today),
            subTitle = stringResource(id = R.string.retain_today_benefit),
            isPaid = true
        )

        RetainItem(
            showTopLine = false,
            iconRes = R.drawable.ic_purchase_trial_remind,
            title = stringResource(R.string.retain_day_range, days),
            subTitle = if (isFree) {
                stringResource(id = R.string.retain_range_free_reminder)
            } else {
                stringResource(id = R.string.retain_range_paid_reminder)
            },
            isPaid = true
        )

        // The same days value fills the range title above and this title; for example, a 3-day
        // trial formats both strings with 3.
        val reminderText = stringResource(R.string.retain_day_xx, days)
        val priceTip = if (isFree) {
            stringResource(id = R.string.retain_after_free_purchase)
        } else {
            stringResource(R.string.retain_after_paid_purchase, priceText)
        }

        // Passing isPaid false ends the timeline here, with no connector and no bottom spacer
        // after the last step.
        RetainItem(
            showTopLine = false,
            iconRes = R.drawable.ic_purchase_trial_star,
            title = reminderText,
            subTitle = priceTip,
            isPaid = false
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RetainDialog(
    showDialog: Boolean,
    onRetainShow: (String, String) -> Unit,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    retainPackageBean: SkuPackageBean
) {
    // Returning before LaunchedEffect means that hiding and then reshowing the dialog restarts the
    // effect, so onRetainShow fires again on each showing.
    if (!showDialog) return

    // The effect is keyed on Unit, so it runs once each time the dialog enters composition, not on
    // every recomposition or when the package changes.
    LaunchedEffect(Unit) {
        onRetainShow(retainPackageBean.productId, retainPackageBean.displayPrice)
    }
    val isFree = isFreeTrial(retainPackageBean.productId)
    // Fall back to a 7-day cycle when the package has none
    val days = retainPackageBean.skuInfo.freeTrialPeriod.takeIf { it > 0 } ?: 7
    val displayPrice = retainPackageBean.displayPrice
    val originalPrice = retainPackageBean.originalPrice

    // Dismiss requests from a back press or an outside tap, when the two flags allow them, are
    // routed to onClickCancel.
    BasicAlertDialog(
        onDismissRequest = onClickCancel,
        properties = DialogProperties(dismissOnBackPress, dismissOnClickOutside, false)
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White)
                .padding(16.dp)
        ) {
            RetainDetails(isFree = isFree, days = days, priceText = displayPrice)
            // The whole summary is the confirm button's content, so tapping the summary triggers
            // onClickConfirm.
            TextButton(onClick = onClickConfirm, modifier = Modifier.fillMaxWidth()) {
                RetainSummary(isFree = isFree, priceText = displayPrice, configText = originalPrice.orEmpty())
            }
        }
    }
}

@Composable
fun RetainItem(
    showTopLine: Boolean,
    iconRes: Int,
    title: String,
    subTitle: String,
    isPaid: Boolean
) {
    val colors = LocalAppColorScheme.current
    val typography = LocalAppTypography.current
    // IntrinsicSize.Min sets the row height from its content's minimum height, so the weighted
    // connector below has a bounded space to fill beside the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        Column(
            modifier = Modifier.width(36.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // showTopLine only changes this circle's background: full accent when true and 15%
            // accent otherwise.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(if (showTopLine) colors.accent else colors.accent.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                // An unspecified tint draws the drawable in its own colors.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
            }
            // Connector line down to the next step
            if (isPaid) {
                Spacer(modifier = Modifier.height(4.dp))
                // weight(1f) gives the connector whatever height is left in the column after the
                // circle and the two 4 dp gaps.
                Box(
                    modifier = Modifier
                        .width(4.dp)
                        .weight(1f)
                        .clip(RoundedCornerShape(2.dp))
                        .background(colors.accent.copy(alpha = 0.15f))
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
        Spacer(modifier = Modifier.width(15.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = colors.primary,
                style = typography.subheadlineRegular.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subTitle,
                color = colors.textSecondary,
                style = typography.subheadlineRegular.copy(
                    fontSize = 14.sp
                )
            )
            // This 24 dp gap lengthens the row, which gives the connector visible length and
            // separates this step from the next.
            if (isPaid) {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
