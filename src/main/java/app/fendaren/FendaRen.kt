/*
 * Builds the dialog that introduces downloading without leaving the current app: a close button, a
 * title and guide text, a pager of guide animations that turns by itself, an optional price line,
 * and a primary button. The SKU is loaded once into remembered state, VIP status is collected from
 * a flow, and the free-download count is read on each recomposition. These three values decide the
 * price line and the button text, and they go into PurchaseClickAction as the button's click
 * handler. A loading overlay driven by PurchaseFlows is drawn after the dialog box.
 */
package app.fendaren

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.download.EventAgent
import app.floating.model.GuideData
import app.floating2.FloatingDownloadManager
import purchase.getStateFlow
import app.paywall.model.PurchaseTrigger
import app.paywall.model.SkuPackageBean
import app.dialog2.ComposeUiHelper
import app.ui.components.PrimaryButton
import app.purchase.ui.PurchaseLoadingOverlay
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.PurchaseFlows
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * skuInfo stays null until the LaunchedEffect below fills it. Until then neither the price line
 * nor a SKU is available to the click action.
 */
@Composable
fun showFendaRen(
    activity: FragmentActivity,
    onClickCancel: () -> Unit,
    showPermission: () -> Unit ,
    from: String,
    onStillOpen:()->Unit
) {
    // 获取SKU信息
    val skuInfo = remember { mutableStateOf<SkuPackageBean?>(null) }
    
    // The Unit key runs this once when the composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        skuInfo.value = ProductConfig.getSceneProductInfo(PurchaseTrigger.IN_SITU_DOWNLOAD)
    }
    // 记录展示
    val hasShown = remember {mutableStateOf(false)}
    // isVip is a State that follows the purchase flow while the lifecycle is at least started.
    val isVip = getStateFlow().collectAsStateWithLifecycle()
    // Not remembered, so this count is re-read on every recomposition.
    val remainingDownloads = FloatingDownloadManager.remainingFreeDownloads()

    // The remembered flag limits the show event to once for each time this composable enters
    // composition. Leaving and re-entering logs it again.
    if (!hasShown.value) {
        EventAgent.logEvent("in_situ_feature_introduce_show", bundleOf("from" to from))
        hasShown.value = true
    }

    // 页面内容
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_bg_dialog),
                shape = RoundedCornerShape(24.dp)
            )
    ) {
        // Children stack top to bottom in the order written here.
        Column {

            closeButton(onClick = onClickCancel)

            Text(
                text = stringResource(R.string.download_without_leave_ins),
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .wrapContentSize(Alignment.Center)
            )

            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = stringResource(R.string.in_situ_download_guide_text, stringResource(R.string.app_name)),
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .wrapContentSize(Alignment.Center)
            )

            // Guide animation Lottie JSON
            guideAnimation(modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center), guideList = listOf(GuideData(R.string.in_situ_Step1_text,"lottie_float_step1.json"),GuideData(R.string.in_situ_Step2_text,"lottie_float_step2.json")))
            Spacer(modifier = Modifier.size(16.dp))
            // 价格信息  价格展示
            if (remainingDownloads <= 0 && !isVip.value && skuInfo.value != null) {
                // Reached only with no free downloads left, no VIP, and a loaded SKU. The !! below
                // depends on the null check in this condition.
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = ComposeUiHelper.formatHtmlString(R.string.exclusive_offer_only_xx, skuInfo.value!!.displayPriceWithTime),
                    color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .wrapContentSize(Alignment.Center)
                )
                Spacer(modifier = Modifier.size(8.dp))
            }

            // 操作按钮
            Box {
                // Remaining 2 and not VIP shows try_free_now. A VIP user, or remaining 0, sees
                // try_it_now. The click action is rebuilt on each recomposition with the current
                // skuInfo.value, which may still be null, and with the isVip State object itself,
                // not a snapshot of its value.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 12.dp, end = 24.dp),
                    text = if (remainingDownloads>0 && !isVip.value) stringResource(R.string.try_free_now) else stringResource(R.string.try_it_now),
                    backgroundColor = colorResource(R.color.colorAccent),
                    textColor = Color.White,
                    onClick = PurchaseClickAction(remainingDownloads, from, showPermission, skuInfo.value, activity, onClickCancel, isVip)
                )
            }
            Spacer(modifier = Modifier.size(24.dp))
        }
    }
    // Initial value true keeps the overlay visible until the flow emits.
    PurchaseLoadingOverlay(PurchaseFlows.overlayVisibleFlow.collectAsStateWithLifecycle(true).value)
}

// 用户引导动画
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun guideAnimation(
    modifier: Modifier,
    guideList: List<GuideData>
) {
    // The page count comes from the list size. A single guide gets no timer below.
    val pagerState = rememberPagerState { guideList.size }
    // 如果列表大于1，设置定时任务
    if (guideList.size > 1) {
        // Keyed on currentPage, so any page change, including a user swipe, cancels the pending
        // delay and starts a new timer. The first page waits 2.5 s and the others wait 5 s.
        LaunchedEffect(pagerState.currentPage) {
            // 第一页停留时间更短
            if (pagerState.currentPage == 0) {
                delay(2500)
            } else {
                delay(5000) // 默认停留5秒
            }

            // 跳转到下一页
            withContext(NonCancellable) {
                // The scroll itself changes currentPage, which cancels this effect. NonCancellable
                // lets the animation finish anyway. With 2 guides, page 1 is the last and scrolls
                // back to 0.
                if (pagerState.currentPage == guideList.size - 1) {
                    pagerState.animateScrollToPage(0)
                } else {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }
    }
    // 显示 HorizontalPager
    HorizontalPager(
        state = pagerState,
        modifier = modifier
    ) { pageIndex ->
        GuidePagerPage(guideList, pageIndex)
    }
}


/**
 * The full-width Box lets the icon align to the top end.
 */
@Composable
fun closeButton(onClick: () -> Unit){
    Box(modifier = Modifier.fillMaxWidth()) {
        // Because clickable comes after padding, only the icon itself responds to taps. The tint
        // follows the theme color used for the dialog text.
        Image(
            painter = painterResource(id = R.drawable.common_ic_close_white),
            contentDescription = "Close",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .clickable(onClick = onClick),
            colorFilter = ColorFilter.tint(
                ComposeUiHelper.resolveThemeColor(
                    R.attr.common_light_000000
                )
            )
        )
    }
}
