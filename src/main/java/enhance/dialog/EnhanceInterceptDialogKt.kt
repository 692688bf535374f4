/*
 * Builds the body of a dialog that offers an enhance feature either through a subscription or
 * through a rewarded ad. EnhanceInterceptContent stacks a title, a description and a gradient
 * subscribe button, and adds a reward row only when hasAnyEntitlement() returns false. The
 * subscribe button looks up a default product on the IO dispatcher and hands it to onPurchase on
 * tap; until that lookup succeeds it shows a generic upgrade label and ignores taps. The reward
 * row collects a StateFlow<RewardStatus> and switches between an ad prompt, a looping Lottie
 * spinner and a retry label, while every tap goes to RewardStatusHelper.onRewardClick.
 */
@file:JvmName("EnhanceInterceptDialogKt")

package enhance.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import reward.RewardStatus
import reward.RewardStatusHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import purchase.hasAnyEntitlement
import ui.compose.clickable
import app.paywall.model.SkuInfo
import app.paywall.model.formatPeriod
import app.dialog2.ComposeUiHelper

/**
 * Composable implementation for enhance intercept dialog
 * @param loadAd Whether the loading animation uses the white variant
 * @param rewardHelper Reward status helper for button click handling
 * @param statusFlow Current reward state
 * @param onPurchase Subscribe action
 */
@Composable
fun EnhanceInterceptContent(
    loadAd: Boolean,
    rewardHelper: RewardStatusHelper,
    statusFlow: StateFlow<RewardStatus>,
    onPurchase: (SkuInfo) -> Unit,
) {
    // The vertical gaps are 24dp at the top, 4dp between title and description, 20dp before the
    // button, 12dp before the reward row when it is shown, and 24dp at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_FFFFFF),
                shape = RectangleShape
            )
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        // Title
        Text(
            text = stringResource(R.string.ai_photo_video_enhance),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Description
        Text(
            text = stringResource(R.string.enhance_intercept_desc),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp
            )
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Subscribe button
        SubscriptionBtn(onPurchase = onPurchase)
        // When the user already holds an entitlement, both the reward row and its 12dp gap are
        // left out, so the dialog offers only the subscription button.
        if (!hasAnyEntitlement()) {
            Spacer(modifier = Modifier.height(12.dp))
            StateContent(loadAd, rewardHelper, statusFlow)
        }

        // Bottom spacing
        Spacer(modifier = Modifier.height(24.dp))
    }
}


@Composable
fun StateContent(
    loadAd: Boolean,
    rewardHelper: RewardStatusHelper,
    statusFlow: StateFlow<RewardStatus>
) {
    // collectAsState starts from statusFlow.value and keeps collecting while this composable is
    // shown; reading rs.value inside the when below recomposes the Box content on each emitted
    // status.
    val rs = statusFlow.collectAsState()
    // The row keeps a fixed 56dp height whatever child is shown, so switching between prompt,
    // spinner and retry does not resize the dialog.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp)
            .border(
                width = 1.dp,
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_divider),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(null, false, onClick = {
                rewardHelper.onRewardClick()
            }),
        contentAlignment = Alignment.Center
    ) {
        // Four statuses share the watch-ad prompt; only LOADING and LOAD_FAIL change the content.
        when(rs.value) {
            RewardStatus.IDEA,
            RewardStatus.SUCCESS_REWARD,
            RewardStatus.SUCCESS_INT,
            RewardStatus.GIVE_AWAY -> WatchAdPrompt()
            // loadAd is passed through only to choose the spinner's colour variant.
            RewardStatus.LOADING -> LoadingAnimation(loadAd)
            RewardStatus.LOAD_FAIL -> RetryButton()
        }
    }
}

@Composable
fun WatchAdPrompt() {
    // fillMaxSize fills the padded area of the 56dp Box, and the centred arrangement places both
    // lines in its middle.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.enhance_once),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 19.sp
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.watch_an_ad),
            style = TextStyle(
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_text_grey),
                fontSize = (12).sp,
                fontWeight = FontWeight.Normal,
                lineHeight = (14).sp
            )
        )
    }
}

@Composable
fun RetryButton() {
    // wrapContentSize keeps the row only as wide as icon plus label, so the parent Box's Center
    // alignment centres the pair.
    Row(Modifier.wrapContentSize(), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.theme_ic_ad_retry),
            modifier = Modifier.width(18.dp).height(18.dp),
            contentDescription = null)
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.text_retry),
            style = TextStyle(
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 19.sp,
            )
        )
    }
}


@Composable
fun LoadingAnimation(loadAd: Boolean) {

    // true selects the white asset and false the black one; both names refer to files in the app's
    // assets folder.
    val compositionFileName =
        if (loadAd) "progress_bar_white.json" else "progress_bar_black.json"
    // The composition is parsed asynchronously and is null until ready; LottieAnimation draws
    // nothing during that time.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(compositionFileName))
    // Int.MAX_VALUE iterations keep the spinner looping for as long as it stays on screen.
    val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)

    val f = composition
    // Passing progress as a lambda defers the read to drawing, so each animation frame redraws
    // without recomposing this function.
    LottieAnimation(f, { progress }, Modifier.size(24.dp))
}

/**
 * Subscription button component
 */
@Composable
fun SubscriptionBtn(
    onPurchase: (SkuInfo) -> Unit
) {

    // null means no product is available yet; it stays null if findDefaultProduct returns null,
    // leaving the button on its fallback label with taps ignored.
    val product = remember { mutableStateOf<SkuInfo?>(null) }

    // Keyed on Unit, the lookup runs once each time the button enters composition and is cancelled
    // if it leaves first; the state write from the IO thread triggers a recomposition.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            product.value = ProductConfig.findDefaultProduct()
        }
    }
    // The padding comes before the background, so the gradient and its rounded corners are drawn
    // 16dp in from each side; heightIn lets the button grow past 56dp if the label wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 56.dp)
            .padding(horizontal = 16.dp)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(Color(0xFF8D3CC3), Color(0xFFFF3030), Color(0xFFFF9D29))
                ),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(null, false, onClick = {
                product.value?.let(onPurchase)
            }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(10.dp))

        Image(
            painter = painterResource(R.drawable.premium_ic_diamond),
            contentDescription = null,
            modifier = Modifier.width(24.dp).height(24.dp)
        )

        Spacer(Modifier.width(4.dp))

        // The !! reads rely on the null check in the same expression. For example, if priceInfo is
        // "$4.99" and formatPeriod returns "month", premium_price receives "$4.99/month".
        val text =
            if (product.value != null) stringResource(R.string.premium_price, "${product.value!!.priceInfo}/${formatPeriod(product.value!!.details.subscriptionPeriod)}")
            else stringResource(R.string.upgrade_to_premium)
        Text(
            text = text,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(vertical = 6.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = (16).sp,
                fontWeight = FontWeight.Medium,
                lineHeight = (20).sp,
            )
        )

        // The trailing 10dp matches the leading spacer, so the icon and label stay centred inside
        // the gradient.
        Spacer(Modifier.width(10.dp))
    }
}
