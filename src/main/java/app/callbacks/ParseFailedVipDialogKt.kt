/*
 * Shows a bottom sheet after a link fails to parse, offering feedback, a paid upgrade, a free
 * login-based download claim and a login route. ParseFailedDialog watches the shared
 * ParseDialogState.showFailedDialog flag and hosts LoginVipDialogContent, which builds its body
 * from the smaller row, bar and banner composables further down. LoginVipDialogContent sorts the
 * source URL into a tag that it reuses in the analytics source strings and in the login and
 * purchase calls. A one-shot reward permission is read from ReptileConfig when the content enters
 * composition. Through ResetRewardOnceEffect, that permission is cleared when the content leaves
 * composition, but only if it had been granted.
 */
@file:JvmName("ParseFailedVipDialogKt")

package app.callbacks

import android.os.Bundle
import android.util.TypedValue

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import app.download.EventAgent

import app.paywall.model.PurchaseTrigger
import app.paywall.model.formatPeriod

import instagram.video.downloader.story.saver.ig.R

import selnevia.instagram.video.downloader.photo.feedback.FeedbackActivity
import selnevia.instagram.video.downloader.photo.login.LoginActivity
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager

import app.instagram.pattern.LinkType
import link.isAudioLink
import link.isPostLink
import link.isReelLink
import link.isStoryLink
import link.linkTypeName

import parser.ParseDialogState
import app.main.ParseViewModel

import theme.LocalThemeColors

import ui.modifier.debouncedClickable

import util.getFitTextSize

import vip.isLoginFreeActive
import purchase.isVip

import welfare.WelfareManager

/**
 * Renders nothing while the shared flag is false. A swipe or outside-tap dismissal and the close
 * icon inside the content both clear that same flag, so the sheet reappears only when something
 * sets the flag true again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParseFailedDialog() {
    val context = LocalContext.current
    val viewModel: ParseViewModel = viewModel()
    // Both flows are collected before the early return, so a change to showFailedDialog always
    // recomposes this function even while the sheet is hidden.
    val sourceUrl by viewModel.sourceUrl.collectAsStateWithLifecycle()
    val showDialog by ParseDialogState.showFailedDialog.collectAsStateWithLifecycle()

    if (showDialog.not()) {
        return
    }

    // The container is transparent, so only the rounded, themed background drawn by
    // LoginVipDialogContent shows. Setting dragHandle to null removes the default handle.
    ModalBottomSheet(
        onDismissRequest = {
            ParseDialogState.showFailedDialog.value = false
        },
        dragHandle = null,
        containerColor = Color.Transparent,
    ) {
        // The ParseViewModel source URL is the value that gets classified and passed on to
        // feedback and login.
        LoginVipDialogContent(
            url = sourceUrl,
            onRewardSuccess = { viewModel.retryParse(context, sourceUrl) },
            onDismiss = { ParseDialogState.showFailedDialog.value = false },
        )
    }
}


@Composable
fun ParseFailedContent() {
    val themeColors = LocalThemeColors.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.sorry_failed),
            style = TextStyle(
                color = themeColors.commonText,
                fontSize = getFitTextSize(17),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            stringResource(R.string.sorry_failed_desc),
            style = TextStyle(
                color = themeColors.text1,
                fontSize = getFitTextSize(14),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Builds the sheet body. The feedback bar, failure text and login button always appear. The VIP
 * banner and the login-free row appear or not depending on VIP status, the one-shot reward
 * permission, the reward count and the login-free state.
 */
@Composable
fun LoginVipDialogContent(
    url: String,
    onRewardSuccess: () -> Unit,
    onDismiss: () -> Unit,
) {
    val themeColors = LocalThemeColors.current
    val context = LocalContext.current

    // Remembered, so the same analytics Bundle is reused across recompositions rather than rebuilt
    // each time.
    val bundle = remember {
        Bundle().apply {
            putString("from", "story no login")
            putString("type", "no_login")
        }
    }
    // Starts false and is filled in only by the launched effect below. On the first frame the
    // login-free row can therefore appear, then vanish if the reward permission turns out to be
    // granted.
    val canParseState = remember {
        mutableStateOf(
            false
        )
    }
    // Keyed on url, so the tag is recomputed only when the link changes. The checks run in order
    // and the first match wins. A URL matching none of them gets "unknown", which yields the
    // source "no_login_unknown".
    val sourceTag by remember(url) {
        mutableStateOf(
            when {
                isPostLink(url) -> linkTypeName(LinkType.POST)
                isReelLink(url) -> linkTypeName(LinkType.REEL)
                isStoryLink(url) -> linkTypeName(LinkType.STORY)
                isAudioLink(url) -> linkTypeName(LinkType.AUDIO)
                else -> "unknown"
            }
        )
    }
    // Keyed on Unit, so the permission read and both show events happen once per entry into
    // composition, not on each recomposition. The vip_show event is skipped when PurchaseManager
    // returns no listener.
    LaunchedEffect(Unit) {
        canParseState.value = ReptileConfig.canParseByRewardOnce()
        EventAgent.logEvent("parse_failed_no_login_dialog_show", bundle)
        PurchaseManager.getEventListener()?.logEvent("vip_show", bundleOf("from" to "no_login_${sourceTag}"))
    }

    // The returned ResetRewardOnceEffect runs on disposal. It clears the ReptileConfig permission
    // only if canParseState holds true at that moment, so a granted reward parse is used up once
    // the sheet leaves composition.
    DisposableEffect(Unit) {
        ResetRewardOnceEffect(canParseState)
    }

    val canParse = canParseState.value
    val rewardCount = WelfareManager.rewardCount
    val welfareState =
        WelfareManager.loginFreeState.collectAsStateWithLifecycle()

    // Remaining daily claims, floored at zero. For example, a total of 3 with 1 claimed gives 2,
    // and a total of 3 with 5 claimed gives 0. A null welfare state also gives 0.
    val dailyLeft = welfareState.value?.let {
        (it.totalDailyClaimTime - it.claimTime).coerceAtLeast(0)
    } ?: 0

    // The login-free row is offered only when login-free is not already active, no reward parse is
    // pending and rewardCount is zero or less. With dailyLeft at 0 it still shows, but in its
    // used-up form.
    val canShowLoginFree = !isLoginFreeActive() && !canParse && rewardCount <= 0
    // True when no daily claims remain, including when the welfare state is null.
    val isQuotaUsedUp = dailyLeft <= 0

    // Rounded only on the top corners, so the body sits flush against the bottom of the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                themeColors.detailsTopBtcBg,
                RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
            )
            .padding(16.dp)
    ) {
        // The raw url goes into the actions parameter and the link tag goes into taskUrl.
        DownloadFeedbackBar(
            actions = url,
            taskUrl = sourceTag,
            onDismiss = onDismiss
        )
        Spacer(modifier = Modifier.height(8.dp))
        ParseFailedContent()


        Spacer(modifier = Modifier.height(24.dp))

        // Shown to non-VIP users only. The banner and its trailing spacer are added or removed
        // together, so the gap before the next row stays consistent.
        if (!isVip()) {
            // If the context is not an Activity, the tap does nothing. Otherwise the purchase flow
            // uses the same REWARD_DIALOG trigger that BuyVipBanner uses to look up the product it
            // displays.
            BuyVipBanner(
                onClick = {
                    val activity = context as? android.app.Activity ?: return@BuyVipBanner
                    PurchaseManager.startFlow(
                        activity,
                        PurchaseTrigger.REWARD_DIALOG,
                        source = "no_login_${sourceTag}"
                    )
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        if (canShowLoginFree) {
            // The claim passes the current tag and dailyLeft, which can be 0 when the row is
            // showing its used-up label.
            ClaimLoginFreeRow(
                showDone = isQuotaUsedUp,
                onClick = {
                    WelfareManager.claimLoginFree(sourceTag, dailyLeft)
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Dismisses first, then starts LoginActivity with the failed url and the "no_login_"
        // source built from the tag.
        LoginInstagramButton(
            onClick = {
                onDismiss()
                LoginActivity.start(context, url, "no_login_${sourceTag}")
            }
        )


        Spacer(modifier = Modifier.height(24.dp))

        // A zero-size spacer padded by the navigation bar inset. It adds that inset's height at
        // the bottom so the system bar does not cover the login button.
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}


@Composable
fun BuyVipBanner(
    onClick: () -> Unit,
) {
    // Looked up on each composition. A null result hides the price line, while the banner and its
    // title stay.
    val product = ProductConfig.findProduct(PurchaseTrigger.REWARD_DIALOG)

    // The gradient is drawn in the rounded shape, and debouncedClickable sits before padding, so
    // the whole padded banner responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.linearGradient(
                    listOf(
                        Color(0xFFFF9D29),
                        Color(0xFFFF3030),
                        Color(0xFF8D3CC3)
                    )
                ),
                RoundedCornerShape(12.dp)
            )
            .debouncedClickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.ic_premium_diamond),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) lets the text column take the leftover width, which keeps the "get" pill at
        // the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.login_buy_vip_tip),
                style = TextStyle(
                    color = Color.White,
                    fontSize = getFitTextSize(15),
                    fontWeight = FontWeight.Bold
                )
            )
            if(product != null) {
                Spacer(modifier = Modifier.height(4.dp))
                val productInfo = product.skuInfo.skuDetails
                // Joins the price string and the formatted subscription period with a slash. For
                // example, a price of "4.99" gives "4.99/" followed by whatever formatPeriod
                // returns.
                val price = "${productInfo.price}/${
                    formatPeriod(productInfo.subscriptionPeriod)
                }"
                Text(
                    text = price,
                    style = TextStyle(color = Color.White, fontSize = getFitTextSize(13))
                )
            }
        }
        Row(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.get),
                style = TextStyle(color = Color.Black, fontSize = getFitTextSize(15))
            )
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                painter = painterResource(R.drawable.login_vip_arrow),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Black
            )
        }
    }
}

/**
 * When showDone is true, the label switches to the used-up text and the "get" pill is hidden, but
 * the row keeps its click handler.
 */
@Composable
fun ClaimLoginFreeRow(
    showDone: Boolean,
    onClick: () -> Unit,
) {
    val themeColors = LocalThemeColors.current
    val label = if (showDone) stringResource(R.string.quota_used_up) else
        stringResource(R.string.claim_login_free_download)

    // Outlined in the theme's gradientStart colour with the same 12dp rounded border as
    // LoginInstagramButton.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, themeColors.gradientStart, RoundedCornerShape(12.dp))
            .debouncedClickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_login_vip_gift),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = themeColors.commonText,
                fontSize = getFitTextSize(15),
                fontWeight = FontWeight.Bold
            )
        )
        if (!showDone) {
            Row(
                modifier = Modifier
                    .background(themeColors.pink, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.get),
                    style = TextStyle(color = Color.White, fontSize = getFitTextSize(15))
                )
                Spacer(modifier = Modifier.width(12.dp))
                Icon(
                    painter = painterResource(R.drawable.login_vip_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White,
                )
            }
        }
    }
}
/**
 * The feedback icon opens FeedbackActivity with actions alone, while the text label also passes
 * taskUrl.
 */
@Composable
fun DownloadFeedbackBar(
    actions: String,
    taskUrl: String,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val themeColors = LocalThemeColors.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_download_feedback),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .debouncedClickable(
                        onClick = {
                            FeedbackActivity.start(context, actions)
                        }
                    ),
                tint = themeColors.commonHint,
            )
            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = stringResource(R.string.feedback),
                modifier = Modifier.debouncedClickable(
                    onClick = {
                        FeedbackActivity.start(context, actions, taskUrl)
                    }
                ),
                style = TextStyle(
                    color = themeColors.commonText,
                    fontSize = getFitTextSize(14),
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // The weighted spacer pushes the close icon to the far right.
        Spacer(modifier = Modifier.weight(1f))
        // Close only calls onDismiss, so the caller decides what dismissal does.
        Icon(
            painter = painterResource(R.drawable.ic_close_grey),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .debouncedClickable(
                    onClick = { onDismiss() }
                )
            ,
            tint = Color.Unspecified,
        )
    }
}

/**
 * Uses the same outlined card style as ClaimLoginFreeRow, but has no trailing pill.
 */
@Composable
fun LoginInstagramButton(onClick: () -> Unit) {
    val themeColors = LocalThemeColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, themeColors.gradientStart, RoundedCornerShape(12.dp))
            .debouncedClickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon drawable depends on the current theme, so it is resolved from a theme attribute.
        val context = LocalContext.current
        val value = TypedValue()
        // resolveRefs set to true follows attribute references down to the final drawable resource
        // id that painterResource loads.
        context.theme.resolveAttribute(R.attr.ic_premium_ins, value, true)
        Icon(
            painter = painterResource(value.resourceId),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Weighted so the label fills the row width left after the icon.
        Text(
            text = stringResource(R.string.login_instagram),
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = themeColors.commonText,
                fontSize = getFitTextSize(15),
                fontWeight = FontWeight.Bold
            )
        )
    }
}
