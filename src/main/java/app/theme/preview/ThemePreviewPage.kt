/*
 * Renders a skin preview screen with a swipeable pager of skins, details about the current skin
 * and one action button. ThemePreviewScreen wraps ThemePreview in a Scaffold and passes it the VIP
 * flag collected from vipStateFlow. ThemePreview reads skinList and currentSkin from the view
 * model and draws nothing until both are available. Each page change reruns PreviewSwitchEffect,
 * and button clicks go to ThemeButtonClickAction. SkinActionButton picks its icon, title and hint
 * from the per-skin download and ad states, treating a skin with no recorded state as INIT for
 * both.
 */
@file:JvmName("ThemePreviewPage")

package app.theme.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.modifier.debouncedClickable
import app.compose.ui2.TitleBarWithIcon
import app.theme.LocalAppColorScheme
import app.themes.download.DownloadState
import app.themes.skin.DownloadAndAdState
import app.themes.skin.SkinUiState
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.themes.config.UnlockType
import kotlinx.coroutines.launch
import purchase.vipStateFlow

/*
 * 皮肤预览页面
 */

@Composable
fun ThemePreviewScreen(
    viewModel: ThemePreviewViewModel,
    onBackClick: () -> Unit
) {
    val colors = LocalAppColorScheme.current
    val context = LocalContext.current
    // VIP status is collected once here, so a change recomposes the whole preview, and it reaches
    // the skin info as isVip.
    val vipState by vipStateFlow.collectAsStateWithLifecycle()

    // The container is transparent so the pageBg background set on the modifier shows through
    // behind the content.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBg),
        containerColor = Color.Transparent
    ) { innerPadding ->
        ThemePreview(Modifier.padding(innerPadding), viewModel, vipState, onBackClick)
    }
}

/**
 * Lays out the title bar, the pager with previous and next arrows, the skin info and the action
 * button, all driven by the view model's skinList, currentSkin and skinStates flows.
 */
@Composable
fun ThemePreview(
    modifier: Modifier,
    viewModel: ThemePreviewViewModel,
    isVip: Boolean,
    onBackClick: () -> Unit
) {
    val colors = LocalAppColorScheme.current
    val context = LocalContext.current
    val skinList by viewModel.skinList.collectAsStateWithLifecycle()
    val currentSkin by viewModel.currentSkin.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    // Returning early keeps the pager from being built with zero pages and lets the later
    // currentSkin!! assertions hold.
    if (currentSkin == null || skinList.isEmpty()) return

    // 当前皮肤在列表中的位置，找不到时为 -1
    val selectedIndex = skinList.indexOfFirst { it.skinId == currentSkin?.skinId }

    // A missing skin gives -1, which maps to page 0. For example, if currentSkin is absent from a
    // list of 4, the pager opens on the first skin.
    val initialPage = if (selectedIndex < 0) 0 else selectedIndex
    // initialPage only applies when the state is first remembered. The pageCount lambda reads
    // skinList on each call, so a list that grows or shrinks is picked up without recreating the
    // state.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { skinList.size }
    )
    // The effect is keyed on currentPage. It runs on first composition and restarts on every page
    // change, and Compose cancels the previous run when it restarts.
    LaunchedEffect(pagerState.currentPage) {
        PreviewSwitchEffect(viewModel, pagerState).run()
    }

    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        val title = stringResource(R.string.preview)
        TitleBarWithIcon(
            Modifier,
            painterResource(R.mipmap.auc_ic_back_arrow),
            title,
            0.dp,
            onBackClick
        )


        HorizontalDivider(
            thickness = 0.5.dp, color = colors.divider
        )

        Spacer(modifier = Modifier.height(12.dp))

        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the pager all the height left after the fixed spacers, the info
            // block and the 52dp button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // ThemePagerPage is built with the latest skinList and then invoked with the pager
                // scope and the page index. rememberUpdatedState lets the page read the current
                // list after recomposition.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    ThemePagerPage(rememberUpdatedState(skinList), colors)(this, page)
                }

                // 上一页箭头
                if (selectedIndex > 0) {
                    // Arrow visibility follows selectedIndex, the position of currentSkin, and not
                    // pagerState.currentPage. With 3 skins and the current one at index 0, only
                    // the next arrow shows. With currentSkin missing (index -1), the previous
                    // arrow is hidden and the next arrow is shown.
                    Box(
                        modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(start = 16.dp)
                                .size(28.dp, 64.dp)
                                .background(colors.arrowBackground, RoundedCornerShape(6.dp))
                                .debouncedClickable(flag = false) {
                                // animateScrollToPage suspends, so it runs in the
                                // composition-bound scope and is cancelled if this composable
                                // leaves the tree.
                                scope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_theme_preview_arrow_start),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = colors.iconTint
                        )
                    }
                }

                // 下一页箭头
                if (selectedIndex < skinList.size - 1) {
                    Box(
                        modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 16.dp)
                                .size(28.dp, 64.dp)
                                .background(colors.arrowBackground, RoundedCornerShape(6.dp))
                                .debouncedClickable(flag = false) {
                                scope.launch {
                                    // The target is capped at the last index. With 5 skins and
                                    // currentPage 4, the call targets page 4 again instead of 5.
                                    pagerState.animateScrollToPage(
                                        minOf(pagerState.currentPage + 1, skinList.size - 1)
                                    )
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_theme_preview_arrow_end),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = colors.iconTint
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(22.dp))
            // currentSkin is a delegated property and cannot be smart-cast, so the non-null check
            // from the early return is restated with !!.
            SkinInfo(currentSkin!!, isVip)


            Spacer(modifier = Modifier.height(16.dp))
            // Each click builds a ThemeButtonClickAction from the view model and the composition's
            // Context and invokes it right away.
            SkinActionButton(
                viewModel = viewModel,
                skin = currentSkin!!,
                onClick = {
                    ThemeButtonClickAction(viewModel, context)()
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * 皮肤信息：标签、名称与使用人数
 */
@Composable
fun SkinInfo(
    skin: SkinUiState,
    isVip: Boolean
) {
    val colors = LocalAppColorScheme.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The VIP badge replaces the status label when the skin itself is VIP-only or when the
            // user has VIP. In either case statusText() is not shown.
            if(skin.skinType == UnlockType.VIP || isVip){
                VipBadge()
            }else{
                PreviewTitle(skin.statusText())
            }
        }



        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = skin.getDisplayName(),
            fontSize = 16.sp,
            color = colors.mainText,
            fontWeight = FontWeight.Medium
        )


        Spacer(modifier = Modifier.height(8.dp))
        // The used_by format string receives the popularity score as its argument.
        Text(
            text = stringResource(R.string.used_by, skin.getPopularityScore()),
            fontSize = 12.sp,
            color = colors.subTextColor,
            fontWeight = FontWeight.Normal
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * 主按钮：状态图标 + 标题 + 解锁提示
 */
@Composable
fun SkinActionButton(
    viewModel: ThemePreviewViewModel,
    skin: SkinUiState,
    onClick: () -> Unit
) {
    val colors = LocalAppColorScheme.current
    // VIP status is collected here independently of ThemePreview's isVip parameter, so this button
    // reacts to the flow directly.
    val isVip by vipStateFlow.collectAsStateWithLifecycle()
    val skinStates by viewModel.skinStates.collectAsStateWithLifecycle()
    // Skins without an entry in skinStates are shown as if neither a download nor an ad has
    // started.
    val state = skinStates[skin.skinId]
        ?: DownloadAndAdState(skin.skinId, DownloadState.INIT, DownloadState.INIT)
    val downloadOrDynamicState = state.downloadState
    val watchAdState = state.adState

    Row(
        modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .padding(horizontal = 26.dp)
                .background(colors.primary, RoundedCornerShape(12.dp))
                .debouncedClickable(flag = false) { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading icon follows a fixed priority: loading, then failure, then in use, otherwise
        // no icon. If the ad is LOADING and the download is LOAD_FAILED, the spinner wins.
        when {
            watchAdState == DownloadState.LOADING || downloadOrDynamicState == DownloadState.LOADING -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            watchAdState == DownloadState.LOAD_FAILED || downloadOrDynamicState == DownloadState.LOAD_FAILED -> {
                Icon(
                    painter = painterResource(R.drawable.ic_theme_load_failed),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            skin.isInUsed -> {
                Icon(
                    painter = painterResource(R.drawable.ic_theme_in_used),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title order differs from the icon order. Download states come first, then in
            // use, then VIP, then ad states. An ad that is LOADING with no other match gives a
            // null title, so only the spinner shows. A VIP user whose ad failed sees the failure
            // icon with the apply title.
            val title: String? = when {
                downloadOrDynamicState == DownloadState.LOADING -> stringResource(R.string.downloading_with_dot)
                downloadOrDynamicState == DownloadState.LOAD_FAILED -> stringResource(R.string.download_failed_retry)
                skin.isInUsed -> stringResource(R.string.in_use)
                isVip -> stringResource(R.string.apply)
                watchAdState == DownloadState.LOADING -> null
                watchAdState == DownloadState.LOAD_FAILED -> stringResource(R.string.load_failed_retry)
                else -> stringResource(R.string.apply)
            }
            title?.let { t ->
                Text(
                    modifier = Modifier,
                    text = t,
                    fontSize = 16.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }

            // The watch-ad hint needs a non-free AD skin that is not in use. It appears only while
            // the ad is INIT or LOAD_SUCCESS and is hidden while loading or after a failure. The
            // share hint does not depend on the ad state.
            val hint: String? = when {
                !skin.isInUsed && !skin.freeForUse && skin.skinType == UnlockType.AD &&
                    (watchAdState == DownloadState.INIT || watchAdState == DownloadState.LOAD_SUCCESS) ->
                    stringResource(R.string.watch_an_ad)
                !skin.isInUsed && !skin.freeForUse && skin.skinType == UnlockType.SHARE ->
                    stringResource(R.string.share_to_unlock)
                else -> null
            }
            // The 2dp spacer sits inside the let block, so a button without a hint adds no extra
            // gap under the title.
            hint?.let { h ->

                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    modifier = Modifier,
                    text = h,
                    fontSize = 11.sp,
                    color = Color.White.copy(alpha = 0.6f),
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

/**
 * vip tag
 */
@Composable
fun VipBadge() {
    // The badge uses a fixed background color instead of the theme scheme, so it looks the same in
    // every theme.
    Box(
        modifier = Modifier
            .background(
                Color(0xFF642AB5),
                RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 6.dp, vertical = 3.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_premium_purple),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )

            Text(
                text = stringResource(R.string.vip_free),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * 主色背景上的 12sp 标签
 */
@Composable
fun PreviewTitle(title: String) {
    // This label uses the same 4dp rounded shape as VipBadge, with wider horizontal padding and
    // the scheme's primary color behind white text.
    val colors = LocalAppColorScheme.current
    Box(
        modifier = Modifier
            .background(
                colors.primary,
                RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 8.dp, vertical = 3.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
