/*
 * Compose version of the permission prompt. CommonDialog draws one card from a CommonDialogInfo
 * and two actions. CreditPack wraps that card in a Dialog that only its buttons can close, wired
 * to ChannelHandle, and NotificationPermissionContent wires the same card to a fragment's
 * presenter and controller. Both use notificationDialogInfo, whose icon is 100 by 100.
 */
package app.permission

import android.content.Context
import android.util.Size
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.dialog2.CommonDialogInfo
import app.dialog2.ComposeUiHelper
import app.dialog2.IconInfo
import app.dialog2.TitleInfo
import instagram.video.downloader.story.saver.ig.R

object PermissionDialogComposables {
    /**
     * The permission card: the icon at its size, the title, the sub-title, a filled confirm
     * button and a plain cancel text (or a close icon, when the info asks for one).
     */
    @Composable
    fun CommonDialog(info: CommonDialogInfo, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        // Resolved once per composition and used for the title; the grey colours are resolved
        // where they are used.
        val textColor = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000)
        // A Box lets the close icon sit over the column's top-end corner. Modifier order matters
        // here: padding comes before clip and background, so the 24 dp side margins stay outside
        // the rounded, coloured card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(ComposeUiHelper.resolveThemeColor(R.attr.common_bg_dialog))
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The size is taken as dp from IconInfo, so 100 by 100 gives a 100 dp square. A
                // null description marks the image as decorative for accessibility.
                Image(
                    painter = painterResource(info.iconInfo.icon),
                    contentDescription = null,
                    modifier = Modifier.size(info.iconInfo.size.width.dp, info.iconInfo.size.height.dp)
                )
                Spacer(Modifier.height(16.dp))
                // The title size comes from TitleInfo as sp, unlike the fixed 14 sp subtitle.
                Text(
                    text = stringResource(info.titleInfo.title),
                    color = textColor,
                    fontSize = info.titleInfo.size.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(info.subTitle),
                    color = ComposeUiHelper.resolveThemeColor(R.attr.common_text_grey),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(24.dp))
                // The confirm button is a Text with clip, then background, then clickable, then
                // padding. As a result the pill is filled in the accent colour, and the whole area
                // including its 12 dp padding takes the tap and shows the ripple.
                Text(
                    text = stringResource(info.confirmTxt),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(24.dp))
                        .background(colorResource(R.color.colorAccent))
                        .clickable(onClick = onConfirm)
                        .padding(vertical = 12.dp)
                )
                // The cancel text and the close icon are alternatives. Padding placed after
                // clickable makes the 16 dp gap above the text part of its touch area.
                if (!info.needUseCloseIcon) {
                    Text(
                        text = stringResource(info.cancelTxt),
                        color = ComposeUiHelper.resolveThemeColor(R.attr.common_text_grey),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onDismiss)
                            .padding(top = 16.dp)
                    )
                }
            }
            // Read once into a local so the null check and the use below see the same value.
            val closeIcon = info.closeIcon
            // If needUseCloseIcon is set but closeIcon is null, the card shows neither the cancel
            // text nor an icon.
            if (info.needUseCloseIcon && closeIcon != null) {
                // Declared after the Column, so it is drawn over it at the Box's top end.
                // clickable comes before padding, so the 12 dp around the icon also takes taps.
                Image(
                    painter = painterResource(closeIcon.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickable(onClick = onDismiss)
                        .padding(12.dp)
                        .size(closeIcon.size.width.dp, closeIcon.size.height.dp)
                )
            }
        }
    }
}

/** The notification card of the notification-permission prompt. */
internal fun notificationDialogInfo() = CommonDialogInfo(IconInfo(size = Size(100, 100)), TitleInfo())

/**
 * The custom notification dialog of the home's prompt: Allow asks again or opens the settings,
 * Cancel only logs; both close it.
 */
@Composable
fun CreditPack(permissionHelper: ChannelHandle, context: Context, state: State<PermissionUiState>) {
    // The empty onDismissRequest and both false flags leave the card's own buttons as the only way
    // out. usePlatformDefaultWidth false lets the card's full width, with its 24 dp margins, set
    // the size.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        PermissionDialogComposables.CommonDialog(
            notificationDialogInfo(),
            AllowNotificationAction(permissionHelper, context, state),
            CancelNotificationAction(permissionHelper, context)
        )
    }
}

/**
 * The content of NotificationPermissionFragment: its presenter runs on Allow, its controller on
 * Cancel.
 */
@Composable
fun NotificationPermissionContent(fragment: NotificationPermissionFragment) {
    // The safe calls make a tap do nothing while the fragment's presenter or controller is null.
    PermissionDialogComposables.CommonDialog(
        notificationDialogInfo(),
        { fragment.presenter?.invoke(fragment) },
        { fragment.controller?.invoke(fragment) }
    )
}
