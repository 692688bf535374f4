/*
 * Draws a browser header whose caption badge opens an action popup. BrowserPanel shows the caption
 * in a red CaptionText badge. Tapping it sets a remembered flag that makes ToggleableActionBar
 * compose a Popup, and dismissing the popup or picking any action clears that flag again. Inside
 * the popup, BrowserActionMenu builds the menu from MenuBarIcon buttons and ItemOverlay rows, each
 * sending a fixed BrowserAction to a handler that closes the popup before forwarding to
 * clickAction. The caption string is also used as the share and copy link, and captionPadding
 * becomes the history badge count.
 */
@file:JvmName("BrowserComposablesKt")

package app.download2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppColorScheme
import instagram.video.downloader.story.saver.ig.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.LocalAppColorScheme
import app.ui.nonScaledSp

@Composable
fun BrowserPanel(
    caption: String,
    fraction: Float,
    captionPadding: Int,
    onAction: (BrowserAction) -> Unit,
    getBrowserData: () -> BrowserData,
    clickAction: (BrowserAction) -> Unit,
) {
    // This flag is the popup's open state: true after the caption is tapped, false after a dismiss
    // or a picked action. It survives recomposition but not leaving composition.
    val inputText = remember {
        mutableStateOf(false)
    }

    // The 48dp row starts 16dp in from the start edge, and the caption is pinned to its start and
    // centred vertically.
    ConstraintLayout(
        modifier = Modifier
            .padding(start = 16.dp)
            .height(48.dp)
            .fillMaxWidth()
    ) {
        val captionRef = createRef()
        CaptionText(
            modifier = Modifier
                .constrainAs(captionRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
                .clickable { inputText.value = true },
            text = caption,
        )
    }

    // The close lambda is remembered so the same instance is passed on every recomposition.
    // ToggleableActionBar's click handler captures it once, so it must not change.
    ToggleableActionBar(
        visible = inputText.value, value = caption, captionPadding = captionPadding,
        overCaptionPadding = remember { { inputText.value = false } },
        getBrowserData = getBrowserData,
        clickAction = clickAction
    )
}

@Composable
fun ItemOverlay(
    titleRes: Int,
    iconRes: Int,
    action: BrowserAction,
    onClick: (BrowserAction) -> Unit,
) {
    val appColorScheme = LocalAppColorScheme.current
    val itemPadding = 12.dp
    // This DropdownMenuItem sits in a plain Column rather than a DropdownMenu. The title uses the
    // placeholder text colour, and all four sides get 12dp of padding.
    DropdownMenuItem(
        text = {
            Text(
                text = stringResource(titleRes),
                color = appColorScheme.textFieldPlaceHolder,
            )
        },
        onClick = { onClick(action) },
        modifier = Modifier.wrapContentWidth(),
        leadingIcon = {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
            )
        },
        contentPadding = PaddingValues(itemPadding),
    )
}

@Composable
fun ToggleableActionBar(
    visible: Boolean,
    value: String,
    captionPadding: Int,
    overCaptionPadding: () -> Unit,
    getBrowserData: () -> BrowserData,
    clickAction: (BrowserAction) -> Unit,
) {
    // While hidden, nothing is composed, so the Popup and its remembered handler leave composition
    // and are rebuilt each time the popup opens.
    if (!visible) return
    // Picking an action also closes the popup
    val onClick = remember(clickAction) {
        { action: BrowserAction ->
            overCaptionPadding()
            clickAction(action)
        }
    }
    val appColorScheme = LocalAppColorScheme.current
    // IntOffset takes pixels, so 42dp is converted with the current density. At density 2.0 that
    // is 84px, which places the popup 84px below the parent's top end.
    val offset = IntOffset(0, with(LocalDensity.current) { 42.dp.roundToPx() })
    Popup(
        alignment = Alignment.TopEnd,
        offset = offset,
        onDismissRequest = overCaptionPadding,
    ) {
        BrowserActionMenu(appColorScheme, value, onClick, getBrowserData, captionPadding)
    }
}

/**
 * The popup's menu: back, forward and home over the page, then share and copy of [shareLink], the
 * download history (with a badge of [count] when it is positive), how to download and feedback.
 * Back and forward are greyed and do nothing while [stateProvider] says the page can't go there.
 */
@Composable
fun BrowserActionMenu(
    palette: AppColorScheme,
    shareLink: String,
    onAction: (BrowserAction) -> Unit,
    stateProvider: () -> BrowserData,
    count: Int,
) {
    val cornerRadius = 12.dp
    // The end padding is applied before the shadow and background, so the 220dp card sits 16dp in
    // from the screen edge with its shadow around the card itself.
    Column(
        modifier = Modifier
            .padding(end = 16.dp)
            .width(220.dp)
            .shadow(1.dp, RoundedCornerShape(cornerRadius))
            .background(palette.pageBg, RoundedCornerShape(cornerRadius))
    ) {
        Row(
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth()
                .background(palette.tabBg, RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
                .padding(horizontal = 2.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The provider is read while the bar composes, so enabled states and tints reflect the
            // BrowserData at that moment.
            val state = stateProvider()
            MenuBarIcon(R.drawable.ic_browser_previous, state.canPrevious, if (state.canPrevious) palette.mainText else palette.grayText) {
                onAction(BrowserAction.Download)
            }
            MenuBarIcon(R.drawable.ic_browser_next, state.canNext, if (state.canNext) palette.mainText else palette.grayText) {
                onAction(BrowserAction.OpenBrowser)
            }
            MenuBarIcon(R.drawable.ic_browser_home, true, palette.mainText) { onAction(BrowserAction.Back) }
        }
        ItemOverlay(R.string.share, R.drawable.ic_share_black, BrowserAction.ShareLink(shareLink), onAction)
        HorizontalDivider(color = palette.divider)
        ItemOverlay(R.string.copy_link, R.drawable.ic_copy_new, BrowserAction.CopyLink(shareLink), onAction)
        HorizontalDivider(color = palette.divider)
        Box {
            ItemOverlay(R.string.download_history, R.drawable.ic_history_downloads, BrowserAction.OpenSettings, onAction)
            // The badge appears only for positive counts. A count of 0 or below hides it, and 3
            // shows "3".
            if (count > 0) {
                Box(
                    modifier = Modifier
                        .padding(start = 26.dp, bottom = cornerRadius)
                        .align(Alignment.CenterStart)
                        .background(palette.pageBg, RectangleShape)
                ) {
                    CaptionText(
                        Modifier.padding(start = 4.dp, bottom = 2.dp).align(Alignment.CenterStart),
                        count.toString()
                    )
                }
            }
        }
        HorizontalDivider(color = palette.divider)
        ItemOverlay(R.string.how_to_download, R.drawable.ic_setting_how_download, BrowserAction.Refresh, onAction)
        HorizontalDivider(color = palette.divider)
        ItemOverlay(R.string.feedback, R.drawable.ic_member_service_icon, BrowserAction.Retry, onAction)
    }
}

@Composable
private fun MenuBarIcon(iconRes: Int, enabled: Boolean, tint: Color, onClick: () -> Unit) {
    // Modifier order sets the touch area. The 12dp padding wraps the 24dp icon, giving a 48dp
    // square that ignores taps when enabled is false.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        tint = tint,
        modifier = Modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(12.dp)
            .size(24.dp),
    )
}

@Composable
fun CaptionText(
    modifier: Modifier, text: String
) {
    // Clipping and filling with CircleShape gives a round dot for one character and a pill shape
    // as the text widens with its 3dp side padding.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(Color.Red, CircleShape)
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .align(Alignment.Center),
            color = Color.White,
            fontSize = 9.nonScaledSp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}
