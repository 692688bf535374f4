/*
 * Shows a modal dialog asking the user to allow notifications. notificationPermissionDialog hosts
 * notificationPermissionContent inside a BasicAlertDialog and a DialogContainer, and passes both
 * callbacks through unchanged. The content is one centered column: an icon sized from dialogData,
 * a title, a subtitle, a confirm button and a cancel text. Neither callback hides the dialog by
 * itself. It stays visible for as long as the caller keeps composing it, so the caller must stop
 * showing it in onConfirm and onDismissRequest.
 */
package app.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.layout.DialogContainer
import app.theme.LocalAppColorScheme
import app.task.ui.ButtonWithDefaults
import app.ui.modifier.appClickable
import instagram.video.downloader.story.saver.ig.R

@Composable
fun notificationPermissionContent(
    dialogData: CommonDialogInfo,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit
) {
    val color = LocalAppColorScheme.current
    Box(
        modifier = Modifier
            .padding(
                16.dp
            )
    ) {
        Column {
            // The width and height from dialogData.iconInfo.size are read as dp, so a size of 80
            // by 80 draws an 80dp square that is centered horizontally.
            val imageSize = dialogData.iconInfo.size
            Image(
                painter = painterResource(id = R.drawable.ic_dialog_notification),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(
                        imageSize.width
                            .dp
                    )
                    .height(
                        imageSize.height
                            .dp
                    )
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The title and subtitle fill the width, inset by 8dp on each side, and are
            // center-aligned. They use weights 500 and 400 at 17sp and 15sp.
            Text(modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 8.dp
                ), text = stringResource(
                id = R.string.notification_request_per_title
            ), color = color.mainText, fontSize = 17
                .sp, fontWeight = FontWeight(500), textAlign = androidx.compose.ui.text.style.TextAlign
                .Center)
            Spacer(modifier = Modifier.height(10.dp))
            Text(modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 8.dp
                ), text = stringResource(
                id = R.string.notification_request_per_sub_title
            ), color = color.mainText, fontSize = 15
                .sp, fontWeight = FontWeight(400), textAlign = androidx.compose.ui.text.style.TextAlign
                .Center)
            Spacer(modifier = Modifier.height(24.dp))
            // The button only forwards the tap to onConfirm. Any permission request and closing
            // the dialog are left to the caller.
            ButtonWithDefaults(
                modifier = Modifier.padding(
                    horizontal = 8.dp
                ),text = stringResource(R.string.notification_request_confirm),
                height = 48.dp,
                onClick = { onConfirm() }
            )
            Spacer(modifier = Modifier.height(17.dp))
            // The cancel text calls the same onDismissRequest that a back press triggers, and its
            // click has showIndication set to false. Because of wrapContentHeight and
            // fillMaxWidth, the whole row's width is tappable.
            Text(modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .appClickable(showIndication = false) { onDismissRequest() }, text = stringResource(
                id = R.string.notification_request_cancel
            ), color = color.grayText, fontSize = 15
                .sp, fontWeight = FontWeight(400), textAlign = androidx.compose.ui.text.style.TextAlign
                .Center)
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun notificationPermissionDialog(
    dialogData: CommonDialogInfo,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // dismissOnClickOutside = false means a tap on the scrim does nothing. The back press keeps
    // its default and still invokes onDismissRequest. usePlatformDefaultWidth = false lets
    // DialogContainer and the content decide the width instead of the platform's default dialog
    // width.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        DialogContainer {
            notificationPermissionContent(
                dialogData = dialogData,
                onConfirm = onConfirm,
                onDismissRequest = onDismissRequest
            )
        }
    }
}
