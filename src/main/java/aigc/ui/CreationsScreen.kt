/*
 * Builds the creations screen: a Scaffold whose top bar shows the app logo, a creations entry with
 * a generation-status badge, and a credits badge, while its body is handed to CreationsBody.
 * Credits come from AigcUserAssetsSync.creditsState and the generation status from the view
 * model's taskStatusUiState, and a change in either recomposes the top bar. The gallery permission
 * dialog host shares an outer Box with the Scaffold and is drawn above it. Smaller composables
 * supply a retry screen, a centred spinner, a looping generating animation that follows the theme,
 * and a row of equal-width filter tabs. Each composable reads colours and typography from
 * composition locals.
 */
package aigc.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import aigc.picker.ui.AigcGalleryPermissionDialogHost
import aigc.picker.ui.AigcGalleryPermissionViewModel
import app.theme.LocalAppColorScheme as AppColorSchemeProvider
import selnevia.instagram.video.downloader.photo.theme.AppDimens
import app.theme.LocalAppTypography as AppTypographyLocals
import selnevia.instagram.video.downloader.photo.theme.CapsuleShape
import app.enhance2.NumberBadge
import app.task.ui.PainterIcon

/**
 * 创作列表包装器：管理创作列表页数据加载并渲染内容。
 */
@Composable
internal fun CreationsScreen(
    viewModel: AiGenerateViewModel,
    galleryPermissionViewModel: AigcGalleryPermissionViewModel,
    onBack: () -> Unit,
    onCreate: () -> Unit,
    onCategorySelect: (String) -> Unit,
    onTemplateSelect: (String) -> Unit,
    onModuleSelect: (String) -> Unit,
    onAction: (Any?, Any?, Any?, Any?) -> Unit
) {

    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // not at least started and resumes with the latest value.
    val credits by AigcUserAssetsSync.creditsState.collectAsStateWithLifecycle()
    val taskStatusUiState by viewModel.taskStatusUiState.collectAsStateWithLifecycle()

    val colors = AppColorSchemeProvider.current
    // 底部导航栏高度（dp）
    val navigationBarHeight = with(LocalDensity.current) {
        // getBottom returns pixels, so it is converted inside the density scope. The dp result is
        // passed to CreationsBody as bottomInset, separately from the Scaffold padding.
        WindowInsets.navigationBars.getBottom(this).toDp()
    }

    // Because the dialog host is composed after the Scaffold in the same Box, it draws on top of
    // both the bar and the body.
    Box(modifier = Modifier.fillMaxSize()) {
        // The top bar is measured first, and the resulting innerPadding goes to the body. onBack
        // is wired to the creations entry and onCreate to the credits badge.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CreationsContent(
                    modifier = Modifier,
                    count = credits,
                    generateState = taskStatusUiState,
                    onCreationsClick = onBack,
                    onNewClick = onCreate,
                )
            },
            containerColor = colors.background,
            content = { innerPadding ->
                CreationsBody(
                    viewModel = viewModel,

                    contentPadding = innerPadding,
                    bottomInset = navigationBarHeight,
                    onCategorySelect = onCategorySelect,
                    onTemplateSelect = onTemplateSelect,
                    onModuleSelect = onModuleSelect,
                    onAction = onAction,
                )
            }
        )
        //  权限权限对话框
        AigcGalleryPermissionDialogHost(viewModel = galleryPermissionViewModel)
    }
}

/**
 * Stateless top bar that renders only what count and generateState say and reports taps through
 * its two callbacks. count is the credits value, and generateState drives both the icon and its
 * corner badge.
 */
@Composable
internal fun CreationsContent(
    modifier: Modifier,
    count: Int,
    generateState: GenerateState,
    onCreationsClick: () -> Unit,
    onNewClick: () -> Unit
) {
    val colors = AppColorSchemeProvider.current
    val typography = AppTypographyLocals.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppDimens.topBarHeight)
            .padding(start = 16.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧图标
        Image(
            painter = painterResource(R.drawable.ic_home_logo),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colors.iconTint)
        )
        // The weighted spacer takes all free width, which pins the logo to the start edge and the
        // right-hand group to the end edge.
        Spacer(Modifier.weight(1f))
        // The inner row keeps the creations entry and the credits badge together at the end, with
        // a fixed 16dp gap between them.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 右侧生成icon和 生成的个数
            Row(
                modifier = Modifier
                    .clickable {
                        // The icon and the label sit in the same clickable Row, so tapping either
                        // one calls onCreationsClick.
                        onCreationsClick()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Box wraps the icon tightly, so the TopEnd-aligned badges below land on the
                // icon's corner. Their offsets push them slightly past it.
                Box(modifier = Modifier.wrapContentSize()) {
                    // While generating, the animated icon replaces the static one. Every other
                    // state shows the static drawable.
                    if (generateState is GenerateState.GeneratingState) {
                        GeneratingAnimation()
                    } else {
                        PainterIcon(painter = painterResource(R.drawable.ic_aigc_creations))
                    }
                    // Each state picks its own corner mark. NoneState adds nothing and leaves the
                    // bare icon.
                    when (generateState) {
                        is GenerateState.NumberState->{
                            // The count is capped to fit the small badge: 7 shows "7", and 120
                            // shows "99+". This local count shadows the credits parameter only
                            // inside this branch.
                            val count=if(generateState.count>99) "99+" else generateState.count.toString()
                            // With a 10dp minimum size plus horizontal padding, a one-digit badge
                            // stays a small round capsule, while longer text like "99+" widens it.
                            Text(
                                text = count,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .offset(x = 5.dp, y = (-3).dp)
                                    .defaultMinSize(minWidth = 10.dp, minHeight = 10.dp)
                                    .clip(CapsuleShape)
                                    .background(colors.primary)
                                    .padding(horizontal = 3.dp),
                                color = Color.White,
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }

                        is GenerateState.GeneratingState->{
                            // During generation a plain 6dp dot marks the icon instead of a
                            // number.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .offset(x = 3.dp, y = (-2).dp)
                                    .size(6.dp)
                                    .clip(CapsuleShape)
                                    .background(colors.primary)
                            )
                        }

                        is GenerateState.WarningState->{
                            // A tint of Color.Unspecified keeps the error drawable's own colours
                            // instead of recolouring it.
                            Icon(
                                painter = painterResource(R.drawable.ic_aigc_generate_error),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .offset(x = 5.dp, y = (-3).dp)
                                    .size(10.dp),
                                tint = Color.Unspecified
                            )
                        }
                       is GenerateState.NoneState->{}
                    }
                }
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.creations),
                    color = colors.mainText, style = typography.title1Bold
                )
            }
            Spacer(Modifier.width(16.dp))
            // NumberBadge shows the credits count, and tapping it calls onNewClick.
            NumberBadge(
                modifier = Modifier.wrapContentSize(), count=count,
                onClick = { onNewClick() }
            )
        }
    }
}
/**
 * Full-screen failure message with one retry button. It keeps no state, so onRetry has to start
 * the reload itself.
 */
@Composable
internal fun ErrorRetry( onRetry: () -> Unit) {
    val colors = AppColorSchemeProvider.current
    val typography = AppTypographyLocals.current
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.load_failed_please_retry),
            color = colors.mainText,
            textAlign = TextAlign.Center,
            style = typography.calloutRegular
        )
        androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(24.dp))
        // The clip comes before the background and clickable, so the fill and the press feedback
        // both follow the 12dp rounded corners.
        Box(
            modifier = Modifier
                .width(250.dp)
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colors.primary)
                .clickable {
                    onRetry()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.text_retry),
                color = Color.White,
                style = typography.calloutMedium
            )
        }
    }
}
/**
 * Plays a looping 24dp animation that stands in for the creations icon while a generation runs.
 */
@Composable
internal fun GeneratingAnimation() {
    val colors = AppColorSchemeProvider.current
    // The asset file is chosen by isDarkTheme. A theme switch changes the spec, so
    // rememberLottieComposition loads the other file.
    val asset = if (colors.isDarkTheme) "aigc_home_generating_dark.lottie" else "aigc_home_generating_light.lottie"
    // The composition is null until the asset finishes loading. Until then nothing is drawn, but
    // the 24dp size still reserves the space.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(asset))
    // IterateForever keeps the progress looping for as long as this composable stays in
    // composition.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )
    // Progress is passed as a lambda, so each frame's value is read while drawing instead of
    // recomposing this function.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.size(24.dp),
    )
}

/**
 * Fills the available space and centres a 44dp spinner in the primary colour.
 */
@Composable
internal fun LoadingIndicator(modifier: Modifier = Modifier) {
    val colors = AppColorSchemeProvider.current
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(44.dp),
            color = colors.primary
        )
    }
}
/**
 * Draws one equal-width tab for each TemplateFilter entry. The caller owns the selection: it
 * receives the tapped filter through onSelect and must pass it back as selected for the highlight
 * to move.
 */
@Composable
internal fun CategoryTabs( selected: TemplateFilter, onSelect: (TemplateFilter) -> Unit) {
    val colors = AppColorSchemeProvider.current
    val typography = AppTypographyLocals.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tab order follows the enum's declaration order. A new entry adds a tab, and it also
        // needs its own branch in the label when below, because that when is used as an
        // expression.
        TemplateFilter.entries.forEach { filter ->
            val isSelected = filter == selected
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onSelect(filter) },
                contentAlignment = Alignment.Center
            ) {
                // 宽度随文字，下划线与文字同宽
                Column(
                    modifier = Modifier.width(IntrinsicSize.Max),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The label colour marks selection; the typography stays the same for every
                    // tab.
                    Text(
                        text = when (filter) {
                            TemplateFilter.Free->stringResource(R.string.popular)
                            TemplateFilter.Popular->stringResource(R.string.category)
                            TemplateFilter.Video->stringResource(net.garrimex.R.string.video)
                            TemplateFilter.Image->stringResource(net.garrimex.R.string.image)
                        },
                        color = if (isSelected) colors.mainText else colors.tabTextUnSelected,
                        style = typography.headlineBold
                    )
                    Spacer(Modifier.height(3.dp))
                    // Inside the IntrinsicSize.Max column, fillMaxWidth makes the bar exactly as
                    // wide as its label. Unselected tabs keep the bar but make it transparent, so
                    // every tab has the same height and the labels do not shift when the selection
                    // changes.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(5.dp)
                            .clip(CapsuleShape)
                            .background(if (isSelected) colors.primary else Color.Transparent)
                    )
                }
            }
        }
    }
}
