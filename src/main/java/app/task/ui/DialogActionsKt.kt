/*
 * Small dialog pieces built on the downloader color scheme: a close icon pinned to the top-end of
 * a Box, a preset DismissButton that wraps it, and a column with rounded corners on the dialog
 * background. DismissButton takes a plain callback, such as the dismiss action that BottomDialog
 * hands to its content.
 */
@file:JvmName("DialogActionsKt")

package app.task.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import instagram.video.downloader.story.saver.ig.R
import app.ui.theme.LocalDownloaderColorScheme

@Composable
fun BoxScope.DismissButton(dismissAction: () -> Unit, padding: Dp = 16.dp) {
    // Only vertical padding is passed, so horizontalPadding takes the same value by default.
    CloseIcon(
        size = 24.dp,
        verticalPadding = padding,
        onClick = dismissAction
    )
}

@Composable
fun BoxScope.CloseIcon(
    size: Dp,
    verticalPadding: Dp,
    horizontalPadding: Dp = verticalPadding,
    onClick: () -> Unit
) {
    // Padding comes after clickable, so the padded area is part of the tap target: with size 24
    // and padding 16 the touch area is 56 by 56 dp.
    Image(
        painter = painterResource(
            id = if (LocalDownloaderColorScheme.current.isDarkTheme) {
                R.mipmap.ic_close_circle_bg_dark
            } else {
                R.mipmap.ic_close_circle_bg_light
            }
        ),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.TopEnd)
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .size(size)
    )
}

@Composable
fun ContentColumn(content: @Composable ColumnScope.() -> Unit) {
    val colorScheme = LocalDownloaderColorScheme.current
    // Clipping before background keeps the fill inside the 16 dp rounded corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colorScheme.dialogBackground)
    ) {
        content()
    }
}
