/*
 * Shows a push dialog in Compose when MainUiState.showFcmDialog is true and the main view model's
 * ui state map holds a non-empty title. PushHandlerDialog checks both, logs a view event and wraps
 * PushHandlerContent in a BasicAlertDialog. PushHandlerContent reads title, text, image and
 * buttonType from the map and passes them to PushDialogLayout, which only draws. The "do not show
 * again" state is remembered once in PushHandlerDialog and shared by the toggle row, the close
 * icon and the main button. saveLastCloseTime hides the dialog and stores the close time only when
 * that box is checked.
 */
package push

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks2.ActionSupplier
import app.compat.ArrayConverter
import app.download.EventAgent
import app.home.ui.DialogOptions
import app.main.MainUiState
import app.task.ui.ButtonWithDefaults
import app.task.ui.PainterIcon
import app.theme.LocalAppColorScheme
import app.image.RemoteImage
import ui.compose.clickable
import app.main.MainViewModel
import instagram.video.downloader.story.saver.ig.R
import util.ScreenInfo

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PushHandlerDialog() {
    // Collected with the lifecycle, so the dialog appears or disappears when the flag changes.
    // While it is false, nothing below runs.
    if (!MainUiState.showFcmDialog.collectAsStateWithLifecycle().value) return

    val mainViewModel: MainViewModel = viewModel()
    val uiState = mainViewModel.uiState.collectAsStateWithLifecycle()
    val title = uiState.value["title"] as? String
    // Even with the flag set, a missing, non-string or empty title shows no dialog.
    if (title.isNullOrEmpty()) return

    val context = LocalContext.current
    // Falls back to an empty string. The name feeds both analytics events and the toggle handler.
    val buttonName = uiState.value["name"] as? String ?: ""
    // Starts unchecked each time the dialog enters composition and survives recompositions while
    // it stays shown.
    val checkedState = remember { mutableStateOf(false) }

    // Keyed on Unit, so the view event fires once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        EventAgent.logEvent("push_pop_view", ArrayConverter.toBundle(Pair("name", buttonName)))
    }

    BasicAlertDialog(
        onDismissRequest = { ActionSupplier(checkedState, 2).invoke() },
        properties = DialogOptions(1, false, true)
    ) {
        PushHandlerContent(
            context = context,
            uiState = uiState,
            checkedState = checkedState,
            mainViewModel = mainViewModel,
            buttonName = buttonName
        )
    }
}

/**
 * Always hides the dialog. Only when checked does it write the current epoch milliseconds under
 * "last_close_time". The close icon and the main button both end here.
 */
fun saveLastCloseTime(checked: Boolean) {
    MainUiState.showFcmDialog.value = false
    if (checked) {
        val companion = com.android.now.appcontext.AppContextHolder.Companion
        val context = companion.getContext()
        val now = System.currentTimeMillis()
        val prefs = app.core.PrefsHelper2
        prefs.putLong2(context, "last_close_time", now)
    }
}

/**
 * Stateless layout: every value and callback comes from the caller, so checking the box only shows
 * up after the caller updates isChecked and recomposes.
 */
@Composable
fun PushDialogLayout(
    buttonName: String,
    title: String,
    text: String?,
    image: String?,
    buttonType: String,
    isChecked: Boolean,
    onButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit
) {
    val colors = LocalAppColorScheme.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(24.dp))
            .background(colors.dialogBg)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // The end padding is wider than the start padding to leave room at the top end, where
            // the close icon is drawn over the card.
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 24.dp, end = 54.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = colors.mainText,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Null or empty text skips both the spacer and the text, so the title goes straight to
            // the 12dp gap.
            if (!text.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = colors.grayText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            if (!image.isNullOrEmpty()) {
                // Image height is capped at 5/7 of the dialog's inner width
                val maxImageHeight = (ScreenInfo.screenWidthDp * 0.833f - 48) * 0.71428573f
                // For a 360dp screen the cap is 360 × 0.833 − 48 ≈ 251.9, times 0.714 ≈ 179.9dp.
                // FillWidth scales the image to the padded width, and heightIn limits the laid-out
                // height to the cap.
                RemoteImage(
                    model = image,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .heightIn(max = maxImageHeight.dp),
                    contentScale = ContentScale.FillWidth
                )
                // This spacer appears only with an image, giving 24dp before the button in that
                // case and 12dp otherwise.
                Spacer(modifier = Modifier.height(12.dp))
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The same "1" test as the click event picks the label: download_now for "1", view_now
            // for anything else.
            ButtonWithDefaults(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = if (buttonType == "1") {
                    stringResource(R.string.download_now)
                } else {
                    stringResource(R.string.view_now)
                },
                containerColor = colors.primary,
                fontSize = 16.sp,
                onClick = onButtonClick
            )
            Spacer(modifier = Modifier.height(14.dp))
            // The whole row takes the click, not just the icon, and padding after clickable makes
            // the 10dp margin part of the tap area.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .clickable(
                        hideIndication = false,
                        onClick = DownloadListState(buttonName, isChecked, onCheckedChange)
                    )
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon drawable and tint both follow isChecked: primary colour when checked, gray
                // when not.
                Icon(
                    painter = painterResource(
                        if (isChecked) {
                            R.drawable.ic_check_btn_checked
                        } else {
                            R.drawable.ic_check_btn_normal
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = if (isChecked) colors.primary else colors.grayText
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(R.string.do_not_show_again),
                    modifier = Modifier.wrapContentWidth(),
                    color = colors.grayText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Drawn after the Column inside the Box, so it sits on top of the card at the top-end
        // corner.
        PainterIcon(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp)
                .clickable(
                    hideIndication = false,
                    onClick = onCloseClick
                ),
            painter = painterResource(R.drawable.common_ic_close_black)
        )
    }
}

/**
 * The push dialog's card, filled from the push (title, text, image, buttonType): its button runs
 * the push's action, the close icon hides the dialog, and "do not show again" toggles checkedState.
 */
@Composable
fun PushHandlerContent(
    context: android.content.Context,
    uiState: androidx.compose.runtime.State<Map<String, Any?>>,
    checkedState: androidx.compose.runtime.MutableState<Boolean>,
    mainViewModel: MainViewModel,
    buttonName: String
) {
    // Casts fall back safely. A non-string title becomes empty, text and image stay null so the
    // layout skips them, and a missing buttonType becomes empty, which gives the "view" label.
    val values = uiState.value
    PushDialogLayout(
        buttonName = buttonName,
        title = values["title"] as? String ?: "",
        text = values["text"] as? String,
        image = values["image"] as? String,
        buttonType = values["buttonType"] as? String ?: "",
        isChecked = checkedState.value,
        onButtonClick = PushButtonClickAction(context, uiState, checkedState, mainViewModel, buttonName),
        onCloseClick = { saveLastCloseTime(checkedState.value) },
        onCheckedChange = { checkedState.value = it }
    )
}

/**
 * The click on "do not show again" of the push named buttonName: flips the box.
 */
internal class DownloadListState(
    private val buttonName: String,
    private val isChecked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit
) : () -> Unit {
    /**
     * Passes the negation of the isChecked snapshot taken at composition. A new instance is built
     * on each recomposition, so the snapshot follows checkedState.
     */
    override fun invoke() {
        onCheckedChange(!isChecked)
    }
}
