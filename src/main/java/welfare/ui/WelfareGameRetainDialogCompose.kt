/*
 * Draws the dialog that asks the user to continue an unfinished game task, driven by the view
 * model's loginStateFlow. The dialog composable reads the flow and shows nothing unless show is
 * true and gameUIState is set. The content card offers a close icon that replaces the flow value
 * and a continue button that hands off to continueGame. The file-level name makes these top-level
 * functions visible to Java under WelfareDialogKt2.
 */
@file:JvmName("WelfareDialogKt2")

package welfare.ui

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.accompanist.drawablepainter.rememberDrawablePainter

import instagram.video.downloader.story.saver.ig.R
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.ui.res.stringResource
import app.download.EventAgent
import app.welfare.data.GameRetainShow
import ui.modifier.debouncedClickable

/**
 * Lays out a 220dp-tall card inset 30dp on each side; the background image, close icon and column
 * share the Box and stack in that order, with the image drawn underneath.
 */
@Composable
fun WelfareGameContent(
    viewModel: WelfareDialogViewModel,
    state: GameRetainShow
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(220.dp)
            .padding(30.dp, 0.dp)
    ) {
        Image(
            painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, R.drawable.welfare_bg_info_dialog)),
            contentScale = ContentScale.FillBounds,
            contentDescription = null,
            modifier = Modifier.matchParentSize()
        )

        Icon(
            painter = painterResource(id = R.drawable.welfare_ic_close),
            tint = Color.White,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 10.dp, end = 10.dp)
                .size(24.dp)
                .align(Alignment.TopEnd)
                .debouncedClickable(flag = true, onClick = {
                    viewModel.loginStateFlow.value = GameRetainShow()
                })
        )

        Column (
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.dp, 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(50.dp))

            Text(
                text = stringResource(R.string.welfare_game_free_played_tip, state.timeLeft),
                color = Color(0xFF8057F5),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(16.dp, 0.dp)
            )



            // The weighted spacer takes the card height left after the fixed 50dp, the text, the
            // 50dp button and the 40dp pieces, which pins the button near the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .padding(12.dp, 0.dp)
                    .fillMaxWidth(1f)
                    .height(50.dp)
                    .debouncedClickable(flag = true, onClick = {
                        viewModel.continueGame(context, state)
                    }),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, R.drawable.welfare_bg_item_claim_wait)),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = null,
                    modifier = Modifier.matchParentSize()
                )

                Text(
                    text = stringResource(R.string.continue_text),
                    color = Color.White,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(0.dp, 0.dp, 0.dp, 4.dp)
                    .wrapContentSize(Alignment.Center)
                )
            }


            Spacer(modifier = Modifier.height(40.dp))
        }

    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun WelfareGameRetainDialog() {
    // viewModel() returns the instance owned by the current ViewModelStoreOwner, so this dialog
    // shares loginStateFlow with other callers under that owner.
    val viewModel: WelfareDialogViewModel = viewModel()
    val state = viewModel.loginStateFlow.collectAsState()
    if (!state.value.show) return
    if (state.value.gameUIState == null) return

    // Keyed on Unit, so the view event is logged once each time the dialog enters composition;
    // after an early return hides it, the next showing logs again.
    LaunchedEffect(Unit) {
        EventAgent.logEvent("rewards_game_task_unfinished_view", null)
    }

    BasicAlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false),
        content = {
            WelfareGameContent(viewModel, state.value)
        }
    )
}

/** [WelfareGameRetainDialog] under the names the screens that host it call. */
@Composable
fun showRetainDialog() = WelfareGameRetainDialog()

/**
 * The same dialog under another name; it renders nothing when the state hides it.
 */
@Composable
fun WelfareDialog() = WelfareGameRetainDialog()
