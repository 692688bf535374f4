/*
 * Renders the theme picker screen: ThemeScreen places ThemeTopBar inside a Scaffold, and
 * ThemeTopBar stacks a back-arrow title bar over a LazyColumn whose content is built by
 * ThemeListContent from the view model, context, collected UI state and color scheme.
 * ThemeItemCard draws one skin as a cropped preview with optional "new" and "in use" overlays,
 * then either a status badge (ThemeSubtitle) or VipBanner, the name and a popularity line.
 * ThemeModeSelector lays out three ThemeRadioOption items for SYSTEM, LIGHT and DARK; it keeps no
 * selection of its own and only reports taps through its callback. Every color except VipBanner's
 * comes from LocalAppColorScheme.
 */
package app.theme.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.modifier.debouncedClickable

import app.compose.ui2.TitleBarWithIcon

import app.theme.LocalAppColorScheme

import app.themes.skin.SkinUiState
import app.themes.skin.ThemeMode

import coil.compose.SubcomposeAsyncImage

import instagram.video.downloader.story.saver.ig.R

import selnevia.instagram.video.downloader.photo.themes.config.UnlockType
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinViewModel

import purchase.vipStateFlow

/**
 * Small badge showing the skin's status text, drawn on the primary color at 15% alpha with the
 * text in full primary, so it follows the active color scheme.
 */
@Composable
fun ThemeSubtitle(skin: SkinUiState) {
    val appColorScheme = LocalAppColorScheme.current
    val text = skin.statusText()

    Text(
        text = text,
        modifier = Modifier
            .background(
                appColorScheme.primary.copy(alpha = .15f),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 6.dp, vertical = 3.dp),
        color = appColorScheme.primary,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

/**
 * One grid card for a skin; tapping anywhere in the column calls onClick. The badge chosen below
 * depends on both the skin's unlock type and the user's VIP state.
 */
@Composable
fun ThemeItemCard(
    skin: SkinUiState,
    onClick: () -> Unit
) {
    val appColorScheme = LocalAppColorScheme.current
    // The global VIP flow is collected with lifecycle awareness, so the card recomposes when VIP
    // status changes and collection pauses while the lifecycle is below STARTED.
    val isVip by vipStateFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxWidth().debouncedClickable(flag = false) { onClick() }
    ) {
        // Read once here and used later to choose between the status badge and the VIP banner.
        val skinType = skin.skinType
        // 预览图区域 - 圆角8dp
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(95.dp)
                .background(appColorScheme.panelBackground, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Loading and error both show the same flat placeholder box, so the 95dp slot keeps
            // its size and color whether or not the image arrives; Crop fills the slot and the
            // parent's clip trims it to the 8dp corners.
            SubcomposeAsyncImage(
                model = skin.skinRes.previewSmall, contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(appColorScheme.placeholderBackground, RectangleShape),
                loading = {
                    Box(modifier = Modifier.fillMaxSize().background(appColorScheme.placeholderBackground))
                },
                error = {
                    Box(modifier = Modifier.fillMaxSize().background(appColorScheme.placeholderBackground))
                },
                contentScale = ContentScale.Crop
            )

            // New 标签 - 在背景图片上放置在左上角
            val newPeriod = skin.newPeriod
            // A null newPeriod counts as not new, because null == true is false.
            val isNew = newPeriod?.isInPeriod() == true
            if (isNew) {
                // Declared after the image, so the Box draws it on top, pinned 4dp in from the
                // top-left corner.
                Text(
                    text = stringResource(R.string.new_text),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 4.dp, top = 4.dp)
                        .background(
                            appColorScheme.primary,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }

            // 底部 "In use" 标签（黑色半透明背景）
            if (skin.isInUsed) {
                // Color.Transparent is black with zero alpha, so copying it with alpha 0.5 gives a
                // half-transparent black strip. Only its bottom corners are rounded, to match the
                // 8dp card corners.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(
                            Color.Transparent.copy(alpha = 0.5f),
                            shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Unspecified tint keeps the drawable's own colors instead of tinting it with
                    // the content color.
                    Icon(
                        painter = painterResource(R.drawable.auc_ic_checked_16),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.Unspecified
                    )
                    Text(
                        text = stringResource(R.string.in_use),
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(6.dp))

        // VIP skins always get the banner and FREE skins always get the subtitle. Any other type
        // gets the subtitle for non-VIP users and the banner for VIP users; for example, a
        // non-FREE, non-VIP skin with isVip true makes both sides of the || false, so VipBanner
        // shows.
        if (skinType != UnlockType.VIP && (!isVip || skinType == UnlockType.FREE)) {
            ThemeSubtitle(skin)
        } else {
            VipBanner()
        }

        // 标题
        Spacer(modifier = Modifier.height(4.dp))
        // Limited to one line, and long names are cut with an ellipsis so every card keeps the
        // same height.
        Text(
            text = skin.getDisplayName(),
            color = appColorScheme.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The popularity score is passed as the format argument of the used_by string resource.
        Spacer(modifier = Modifier.height(4.dp))
        // "Used by..." 文本
        Text(
            text = stringResource(R.string.used_by, skin.getPopularityScore()),
            color = appColorScheme.textSecondary,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Tappable icon with a label and a corner indicator. The caller's modifier (for example a Row
 * weight) is applied before clickable, so the whole sized column is the touch target.
 */
@Composable
fun ThemeRadioOption(
    text: String,
    iconRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val appColorScheme = LocalAppColorScheme.current

    Column(
        modifier = modifier
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 图标容器
        Box(
            modifier = Modifier
                .size(88.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            // 图标 - 有padding10dp
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxSize(),
                contentScale = ContentScale.Fit
            )

            // 右上角：选中标记或空心圆框
            if (selected) {
                // Selected shows a 24dp checkbox; unselected shows a 20dp ring padded 2dp from the
                // corner. Both centers sit 12dp from the top and right edges (2 + 20 / 2 = 12 = 24
                // / 2), so the indicator does not shift when the selection changes.
                Icon(
                    painter = painterResource(R.drawable.ic_theme_checkbox),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).align(Alignment.TopEnd),
                    tint = Color.Unspecified
                )
            } else {
                // 空心框 - 白色底，1.5dp宽度的圆形边框
                Box(
                    modifier = Modifier
                        .padding(top = 2.dp, end = 2.dp)
                        .size(20.dp)
                        .background(Color.White, CircleShape)
                        .border(1.5.dp, appColorScheme.themeItemBorder, CircleShape)
                        .align(Alignment.TopEnd)
                )
            }
        }

        // 文本
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp),
            color = appColorScheme.textPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Stateless picker: each option is selected only when currentMode equals its mode, so a null
 * currentMode shows none selected. Each tap passes the tapped mode to onModeSelected, even when
 * that mode is already current.
 */
@Composable
fun ThemeModeSelector(
    currentMode: ThemeMode?,
    onModeSelected: (ThemeMode) -> Unit
) {
    val appColorScheme = LocalAppColorScheme.current

    Column(
        modifier = Modifier
            .padding(16.dp, 8.dp)
    ) {
        // 标题
        Text(
            text = stringResource(R.string.monochrome_theme),
            modifier = Modifier.padding(vertical = 10.dp),
            color = appColorScheme.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )

        // 模式选择器卡片
        Row(
            modifier = Modifier
                .background(appColorScheme.panelBackground, RoundedCornerShape(12.dp))
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Every option takes weight 1, so the three split the card's width equally after the
            // two 16dp gaps.
            ThemeRadioOption(
                text = stringResource(R.string.theme_default),
                iconRes = R.drawable.theme_pic_system,
                selected = currentMode == ThemeMode.SYSTEM,
                onClick = { onModeSelected(ThemeMode.SYSTEM) },
                modifier = Modifier.weight(1f)
            )
            ThemeRadioOption(
                text = stringResource(R.string.theme_light),
                iconRes = R.drawable.theme_pic_light,
                selected = currentMode == ThemeMode.LIGHT,
                onClick = { onModeSelected(ThemeMode.LIGHT) },
                modifier = Modifier.weight(1f)
            )
            ThemeRadioOption(
                text = stringResource(R.string.theme_dark),
                iconRes = R.drawable.theme_pic_dark,
                selected = currentMode == ThemeMode.DARK,
                onClick = { onModeSelected(ThemeMode.DARK) },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Holds both the title bar and the scrolling list below it, and fills whatever area the caller's
 * modifier leaves.
 */
@Composable
fun ThemeTopBar(
    modifier: Modifier,
    viewModel: ThemeSkinViewModel,
    onBackClick: () -> Unit
) {
    val appColorScheme = LocalAppColorScheme.current
    val context = LocalContext.current
    // Kept as a State holder rather than read through a delegate, so ThemeListContent receives the
    // State itself instead of a snapshot of its value.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    Column(modifier = modifier.fillMaxSize()) {
        val title = stringResource(R.string.theme_title)
        // Arguments are passed by position: modifier, back-arrow painter, title, a 0.dp value,
        // then the back callback.
        TitleBarWithIcon(
            Modifier,
            painterResource(R.mipmap.auc_ic_back_arrow),
            title,
            0.dp,
            onBackClick
        )

        // The Column measures the title bar first, so this fillMaxSize list only gets the
        // remaining height. The 16dp bottom padding keeps the last row off the screen edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 16.dp),
            // The mode selector first, then the skins two by two; a card opens the skin's preview.
            content = ThemeListContent(viewModel, context, uiState, appColorScheme)
        )
    }
}

/**
 * Entry composable for the screen. The Scaffold's container is transparent so the screenBackground
 * drawn by the modifier shows through, and the Scaffold's insets are passed to ThemeTopBar as
 * padding.
 */
@Composable
fun ThemeScreen(
    viewModel: ThemeSkinViewModel,
    onBackClick: () -> Unit
) {
    val appColorScheme = LocalAppColorScheme.current
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(appColorScheme.screenBackground, RectangleShape),
        containerColor = Color.Transparent
    ) { paddingValues ->
        ThemeTopBar(
            modifier = Modifier.padding(paddingValues),
            viewModel = viewModel,
            onBackClick = onBackClick
        )
    }
}

/**
 * Badge shown instead of ThemeSubtitle for VIP-locked skins, and for non-free skins when the user
 * is VIP. Its background and text colors are fixed literals, not scheme colors.
 */
@Composable
fun VipBanner() {
    Row(
        modifier = Modifier
            .background(
                Color(0x26642AB5),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 6.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_vip_12),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Color.Unspecified
        )
        // Gap of 4dp between the 12dp icon and the label.
        Spacer(modifier = Modifier.width(4.dp))
        // The brush inside TextStyle paints the glyphs with a linear gradient between the two
        // colors instead of a solid color; the font size comes from the style, and the weight
        // comes from the separate parameter.
        Text(
            text = stringResource(R.string.vip_free),
            fontWeight = FontWeight.Medium,
            style = TextStyle(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF9145FB),
                        Color(0xFFD56AFF)
                    )
                ),
                fontSize = 10.sp
            )
        )
    }
}
