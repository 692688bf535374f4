/*
 * Shows a dialog explaining how to use the floating button: a full-screen box, dimmed unless
 * opened from history, centres a rounded card. The card holds a header, a scrollable title with an
 * auto-advancing guide pager, and one bottom action. HowToUseComponent collects the from flow,
 * AppForeground.isForeground and vipFlow as state, so a change in any of them recomposes the
 * dialog and can switch both the header and the bottom action. GuideAnimation advances a
 * HorizontalPager on timers from a coroutine. SubscriptionBtn loads the default product on the IO
 * dispatcher before its price text and click become active. Every user action leaves through the
 * listener lambdas; nothing here dismisses the dialog itself.
 */
package app.floating.button

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.Analytics
import app.floating.model.GuideData
import app.floating.model.ItemType
import app.paywall.model.SkuInfo
import app.paywall.model.formatPeriod
import app.ui.modifier.noRippleClickable
import ext.localeAwareModifier as mirrorModifier
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialManager
import purchase.vipFlow
import state.AppForeground
import app.ui.AutoSizeText
import app.dialog2.FontSizeRange
import theme.themeColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

//滚动一组用户使用指引轮播图
@Composable
fun GuideAnimation(modifier: Modifier, list: List<GuideData>) {
    // The page count lambda reads list.size. With an empty list the pager has no pages and the
    // auto-scroll branch below is skipped.
    val pagerState = rememberPagerState { list.size }
    //是否有自动轮播的需求
    if (list.size > 1) {
        // Keyed on Unit, so the loop starts once while this composable stays in composition and is
        // not restarted by recomposition. The block keeps the list it captured at launch.
        LaunchedEffect(Unit) {
            // snapshotFlow emits whenever currentPage changes, including after a user swipe.
            // collectLatest cancels the pending delay for the old page, so each page's timer
            // starts from zero when it becomes current.
            snapshotFlow { pagerState.currentPage }.collectLatest { page ->
                //第一页停留5秒，其余页停留3.5秒
                delay(if (page == 0) 5_000L else 3_500L)
                // If a drag or fling is still running when the timer ends, this tick does nothing.
                // The next attempt waits for the next change of currentPage.
                if (!pagerState.isScrollInProgress) {
                    // Wraps from the last page back to the first. With two pages, page 0 goes to 1
                    // and page 1 goes to 0.
                    val next = if (page == list.size - 1) 0 else page + 1
                    // The animated scroll changes currentPage part-way through, which makes
                    // collectLatest cancel this block. NonCancellable lets the 400 ms scroll
                    // finish instead of stopping between two pages.
                    withContext(NonCancellable) {
                        pagerState.animateScrollToPage(next, animationSpec = tween(400, easing = LinearEasing))
                    }
                }
            }
        }
    }

    // Each page renders the GuideData at its own index, so the pager's page count must match the
    // list size.
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        PagerContent(list[page])
    }
}

//悬浮窗使用指引弹窗
@Composable
fun HowToUseComponent(
    from: StateFlow<ItemType>,
    onClickCancel: () -> Unit,
    purchaseListener: (SkuInfo) -> Unit,
    openInsListener: () -> Unit,
    backAppListener: () -> Unit,
    gotItListener: () -> Unit,
) {

    // Drives both the bottom action choice and, through Header's own collection, the header
    // layout.
    val foreground by AppForeground.isForeground.collectAsState()
    val isVip by vipFlow().collectAsStateWithLifecycle()
    val fromState = from.collectAsState()

    // A var so the scrim can be added conditionally before the modifier is handed to the outer
    // Box.
    var modifier: Modifier = Modifier
        .fillMaxSize()

    // Opened from history, the dialog draws no 40% black scrim behind the card.
    if (fromState.value != ItemType.TYPE_HISTORY){
        modifier = modifier.background(Color.Black.copy(alpha = 0.4f))
    }

    // Logs once per entry into composition, and only while the trial manager reports itself
    // enabled.
    LaunchedEffect(Unit) {
        if (HvlaFloatingTrialManager.isEnabled) {
            Analytics.logEvent("hvla_float_dialog_view", null)
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The card is bounded by this 442dp box. The weighted scroll area below takes whatever
        // height the header and bottom action leave, so long guide content scrolls instead of
        // growing the card.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(442.dp)) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .background(themeColor(R.attr.common_bg_dialog), shape = RoundedCornerShape(24.dp))){
                // Receives the current source type, so the header switches between a back arrow,
                // an open-app chip and nothing beside the close icon.
                Header(fromState.value, onClickCancel, backAppListener)
                Divider(thickness = 0.5.dp, color = themeColor(R.attr.common_divider))
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(R.string.how_to_use),
                        color = themeColor(R.attr.common_light_000000),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .wrapContentSize(Alignment.Center))
                    Spacer(modifier = Modifier.height(16.dp))
                    // Rebuilt on every recomposition. Each entry pairs a description string
                    // resource with an animation asset file name.
                    val list = listOf(GuideData(R.string.quick_download_desc, "lottie_float_step2.json"),
                        GuideData(R.string.view_downloads_desc, "floating_long_press_guide.json"))

                    GuideAnimation(Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.Center), list)
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // Exactly one bottom action is shown. From history without VIP it is the
                // subscription button. Otherwise, while the app is in the foreground, it is the
                // outlined open button, and in the background it is the filled got-it button.
                if (fromState.value == ItemType.TYPE_HISTORY && !isVip){
                    SubscriptionBtn(purchaseListener)
                }else if (foreground) {
                    // Gap between the scrolling guide area and the outlined button.
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(modifier = Modifier
                          .fillMaxWidth()
                          .padding(horizontal = 24.dp)
                          .height(52.dp)
                          .border(1.5.dp, themeColor(R.attr.common_divider), RoundedCornerShape(12.dp))
                          .noRippleClickable {
                              // The whole outlined row is the tap target, not just its icon and
                              // label.
                              openInsListener()
                          },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_nav_instagram),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            contentScale = ContentScale.Fit,
                        )
                        Text(stringResource(R.string.open_ins), color = themeColor(R.attr.common_light_000000),
                            textAlign = TextAlign.Center,
                            style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium, lineHeight = 18.sp)
                        )
                    }
                } else {
                    // Same gap and height as the foreground button, so the card keeps its layout
                    // when foreground state flips.
                    Spacer(modifier = Modifier.height(12.dp))
                    Box(modifier = Modifier
                          .fillMaxWidth()
                          .padding(horizontal = 24.dp)
                          .height(52.dp)
                          .background(color = colorResource(R.color.colorAccent), RoundedCornerShape(12.dp))
                          .noRippleClickable {
                              // Shown only when the source is not history-without-VIP and the app
                              // is not in the foreground.
                              gotItListener()
                          },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(stringResource(R.string.got_it), color = colorResource(R.color.white),
                            textAlign = TextAlign.Center,
                            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp)
                        )
                    }
                }
                // Bottom padding inside the rounded card, applied whichever action was chosen.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Shows a gradient purchase button whose label and click depend on the default product, which is
 * loaded asynchronously.
 */
@Composable
fun SubscriptionBtn(
    purchaseListener: (SkuInfo) -> Unit,
) {
    // Stays null until the load below finishes. While it is null, the button shows the generic
    // upgrade text and ignores taps.
    val config: MutableState<SkuInfo?> = remember {
        mutableStateOf(null)
    }
    // Runs once per entry into composition. Both the load and the product lookup run on the IO
    // dispatcher, and the result is written to snapshot state, which triggers recomposition.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            PurchaseManager.load()
            config.value = ProductConfig.findDefaultProduct()
        }
    }
    Row(modifier = Modifier
          .fillMaxWidth()
          .height(64.dp)
          .padding(horizontal = 16.dp)
          .background(
              Brush.horizontalGradient(listOf(Color(0xFF8D3CC3), Color(0xFFFF3030), Color(0xFFFF9D29))),
              RoundedCornerShape(12.dp)
          )
          .noRippleClickable {
              // A tap made before the product has loaded does nothing.
              config.value?.let {
                  purchaseListener(it)
              }
          },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        Box(modifier = Modifier
              .size(28.dp)
              .background(Color.White, RoundedCornerShape(14.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.premium_ic_diamond),
                contentDescription = null,
                modifier = Modifier
                    .width(18.dp)
                    .height(18.dp),
                contentScale = ContentScale.Fit,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(modifier = Modifier
              .weight(1f)
              .fillMaxHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            AutoSizeText(
                text = stringResource(R.string.unlock_unlimited_download),
                fontSizeRange = FontSizeRange(11.sp, 15.sp),
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
            )
            // Reads config.value again. Inside the else branch it was just checked as non-null in
            // this same composition.
            val priceText = if (config.value == null) {
                stringResource(R.string.upgrade_to_premium)
            } else {
                // Joins priceInfo and formatPeriod(subscriptionPeriod) with a slash and passes the
                // result as the single format argument of premium_price.
                stringResource(
                    R.string.premium_price,
                    "${config.value!!.priceInfo}/${formatPeriod(config.value!!.skuDetails.subscriptionPeriod)}"
                )
            }
            AutoSizeText(
                text = priceText,
                fontSizeRange = FontSizeRange(11.sp, 15.sp),
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                color = Color.White,
                maxLines = 2,
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        Image(
            painter = painterResource(R.drawable.common_ic_arrow_right2),
            contentDescription = null,
            modifier = Modifier
                .width(24.dp)
                .height(24.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Color.White),
        )
        Spacer(modifier = Modifier.width(12.dp))
    }
}

/**
 * Draws the 48dp top bar. The start side depends on source and foreground state; the close icon is
 * always at the end.
 */
@Composable
fun Header(
    kind: ItemType,
    onClickCancel: () -> Unit,
    backAppListener: () -> Unit,
) {
    // Collects foreground separately from the parent. Both read the same flow, so they agree on
    // the current value.
    val foreground by AppForeground.isForeground.collectAsState()
    Box(Modifier
          .fillMaxWidth()
          .height(48.dp)) {
        // From history the start side is a back arrow. It calls onClickCancel, the same as the
        // close icon.
        if (kind == ItemType.TYPE_HISTORY){
            // The arrow's modifier starts from mirrorModifier(LocalContext.current), so its
            // orientation follows whatever that modifier applies for the context.
            Image(
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = null,
                modifier = mirrorModifier(LocalContext.current)
                    .noRippleClickable {
                        onClickCancel()
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .align(Alignment.CenterStart),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(themeColor(R.attr.common_light_000000)),
            )
        }else if (!foreground){
            Row(modifier = Modifier
                  .wrapContentWidth()
                  .height(30.dp)
                  .align(Alignment.CenterStart)
                  .padding(horizontal = 11.dp)
                  .border(1.dp, themeColor(R.attr.common_light_26000000), RoundedCornerShape(9.dp))
                  .noRippleClickable {
                      // Tapping anywhere on the chip's border area calls backAppListener.
                      backAppListener()
                  },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = painterResource(R.mipmap.ic_launcher_compose),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The label formats open_xx with the app name string as its argument.
                Text(
                    text = stringResource(R.string.open_xx, stringResource(R.string.app_name)),
                    color = themeColor(R.attr.common_light_000000),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 14.sp,
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
        // Present in every case, aligned to the end. Its padding, added after the clickable,
        // widens the tap area around the icon.
        Image(
            painter = painterResource(R.drawable.common_ic_close_white),
            contentDescription = "Close",
            modifier = Modifier
                .noRippleClickable {
                    onClickCancel()
                }
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .align(Alignment.CenterEnd),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(themeColor(R.attr.common_light_000000)),
        )
    }
}
