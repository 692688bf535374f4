/*
 * Claim-success dialogs for the welfare feature, built with Compose. Each dialog entry point gets
 * WelfareDialogViewModel through viewModel(), collects state with lifecycle awareness, and returns
 * without drawing unless both a model and a visibility condition hold. Only then does it wrap a
 * content composable in a BasicAlertDialog that ignores outside taps. WelfareClaimSuccessFrame
 * draws the shared chrome and places caller content below it, and WelfareClaimSuccessContent fills
 * that frame with a WelfareRewardItem. The login-free dialog reads its visibility from a global
 * flag rather than the view model, and clears that flag through LoginFreeResetCollector.
 */
@file:JvmName("WelfareDialogsKt")

package welfare.ui

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import welfare.ui.debouncedClickable

import com.google.accompanist.drawablepainter.rememberDrawablePainter

import image.ResourceImage

import instagram.video.downloader.story.saver.ig.R

import login.loginStatusFlow

import theme.ButtonTextColor
import theme.CloseIconColor
import theme.TextPrimaryColor

import welfare.WelfareFlags

/**
 * Draws the centred title, then the use-now button only when showUseButton is true; a null
 * onUseClick still gets a debounced tap that invokes nothing. The trailing 40 dp spacer is added
 * in both cases.
 */
@Composable
fun WelfareRewardItem(modifier: Modifier, title: String, showUseButton: Boolean, onUseClick: (() -> Unit)?) {
    // AppCompatResources.getDrawable needs a Context, unlike painterResource, so the context is
    // read here.
    val context = LocalContext.current
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Text(
            title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = TextPrimaryColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        if (showUseButton) {
            Spacer(Modifier.height(24.dp))
            Box(
                // applies the click handler through the shared modifier helper
                modifier = debouncedClickable(
                    Modifier.padding(horizontal = 20.dp).fillMaxWidth().height(50.dp),
                    null,
                    false,
                    { onUseClick?.invoke() },
                    5
                )
            ) {
                // matchParentSize does not help size the Box, which takes the fixed 50 dp height
                // and full width. The drawable is then stretched over that area with FillBounds.
                Image(
                    painter = rememberDrawablePainter(
                        AppCompatResources.getDrawable(context, R.drawable.welfare_bg_item_claim_wait)
                    ),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds
                )
                // fillMaxWidth followed by wrapContentSize(Center) spans the button width and then
                // centres the measured label horizontally inside it.
                Text(
                    stringResource(R.string.use_now),
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 4.dp)
                        .wrapContentSize(Alignment.Center),
                    color = ButtonTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(Modifier.height(40.dp))
    }
}

/**
 * Wraps the frame around a single reward item. showInfo defaults to true and the use button
 * defaults to hidden, so onUseClick may stay null in the default case.
 */
@Composable
fun WelfareClaimSuccessContent(
    title: String,
    showInfo: Boolean = true,
    showUseButton: Boolean = false,
    onInfoClick: () -> Unit,
    onDismiss: () -> Unit,
    onUseClick: (() -> Unit)? = null
) {
    WelfareClaimSuccessFrame(
        showInfo = showInfo,
        onDismiss = { onDismiss() },
        onInfoClick = { onInfoClick() }
    ) {
        WelfareRewardItem(Modifier, title, showUseButton, onUseClick)
    }
}

/**
 * The Box is 36 dp tall and its width comes from its widest child, the text, whose widthIn(150,
 * 250) includes the 16 dp side padding. At the 150 dp minimum, for example, the text area is 118
 * dp, and the 20 dp end caps reach 4 dp into it on each side. The 84 dp strip sits under the
 * centre.
 */
@Composable
fun TaskCompleteTitle(modifier: Modifier) {
    Box(modifier = modifier.height(36.dp).wrapContentWidth()) {
        Image(
            painter = painterResource(R.drawable.welfare_pic_claim_text_bottom),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomCenter).width(84.dp).height(11.dp),
            contentScale = ContentScale.FillBounds
        )
        Image(
            painter = painterResource(R.drawable.welfare_pic_claim_text_left),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart).width(20.dp).height(36.dp),
            contentScale = ContentScale.FillBounds
        )
        Image(
            painter = painterResource(R.drawable.welfare_pic_claim_text_right),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd).width(20.dp).height(36.dp),
            contentScale = ContentScale.FillBounds
        )
        Text(
            stringResource(R.string.task_complete),
            modifier = Modifier.align(Alignment.TopCenter)
                .widthIn(150.dp, 250.dp)
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            color = Color(0xFF8057F5),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Draws nothing unless gameUIState is non-null and show is true. Back presses route to
 * vm.dismissGameDialog(), while outside taps are ignored. With usePlatformDefaultWidth false, the
 * content is not limited to the platform dialog width.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameWelfareDialog() {
    val vm: WelfareDialogViewModel = viewModel()
    val gameState by vm.gameStateFlow.collectAsStateWithLifecycle()
    // The elvis return also smart-casts game to non-null for the content call.
    val game = gameState.gameUIState ?: return
    if (!gameState.show) return
    val ctx = LocalContext.current
    BasicAlertDialog(
        onDismissRequest = { vm.dismissGameDialog() },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        GameRewardContent(game, ctx, vm)
    }
}

/**
 * Shown while the login-free claim success flag is set and login-free welfare data is available.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WelfareLoginFreeClaimSuccessDialog() {
    val vm: WelfareDialogViewModel = viewModel()
    // Visibility here comes from the global flag rather than a show field in the view model. The
    // dialog also needs non-null welfareLoginFree from uiState.
    val vipActive = WelfareFlags.loginFreeClaimSuccess.collectAsStateWithLifecycle().value
    val welfareLoginFree = vm.uiState.collectAsStateWithLifecycle().value.welfareLoginFree
    val free = welfareLoginFree
    if (!vipActive || free == null) return
    val ctx = LocalContext.current

    // The effect is placed after the early return, so it starts only once the dialog is shown.
    // When the login status emits true, the collector clears the flag, and the recomposition
    // returns early. That removes this effect and cancels the collection.
    LaunchedEffect(Unit) {
        loginStatusFlow().collect(LoginFreeResetCollector)
    }

    // onDismissRequest does nothing, so back presses and outside taps leave the dialog open. It
    // disappears only when the flag turns false or the data becomes null.
    BasicAlertDialog(
        onDismissRequest = { },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        LoginFreeContent(free, ctx)
    }
}


/**
 * Uses the same gate on notificationStateFlow: it needs a non-null uiState and show set to true,
 * and a back press calls vm.dismissNotificationDialog().
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationWelfareDialog() {
    val vm: WelfareDialogViewModel = viewModel()
    val notif by vm.notificationStateFlow.collectAsStateWithLifecycle()
    val model = notif.uiState ?: return
    if (!notif.show) return
    val ctx: Context = LocalContext.current
    BasicAlertDialog(
        onDismissRequest = { vm.dismissNotificationDialog() },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        NotificationWelfareContent(model, vm)
    }
}


/**
 * Uses the same gate on skinStateFlow, and a back press calls vm.dismissSkinDialog(). The content
 * receives the context as well as the model and view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SkinWelfareDialog() {
    val vm: WelfareDialogViewModel = viewModel()
    val skin by vm.skinStateFlow.collectAsStateWithLifecycle()
    val model = skin.uiState ?: return
    if (!skin.show)
        return
    val ctx = LocalContext.current
    BasicAlertDialog(
        onDismissRequest = { vm.dismissSkinDialog() },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        SkinContent(ctx, model, vm)
    }
}

/**
 * Box children draw in order, so the panel background is drawn first and everything else sits on
 * top. The frame's height comes from the children that are not matchParentSize. With 100 dp of
 * content, for example, the frame is 208 + 100 = 308 dp tall, and the background covers the 263 dp
 * below its 45 dp top inset.
 */
@Composable
fun WelfareClaimSuccessFrame(
    modifier: Modifier = Modifier,
    showInfo: Boolean,
    onDismiss: () -> Unit,
    onInfoClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 30.dp)) {
        Image(
            painter = rememberDrawablePainter(
                AppCompatResources.getDrawable(context, R.drawable.welfare_bg_info_dialog)
            ),
            contentDescription = null,
            modifier = Modifier.matchParentSize().padding(top = 45.dp),
            contentScale = ContentScale.FillBounds
        )
        // The 140 dp illustration starts at the top edge, so its upper 45 dp rises above the panel
        // background.
        ResourceImage(
            Modifier.size(140.dp).align(Alignment.TopCenter),
            R.drawable.welfare_pic_claim,
            null,
            ContentScale.FillBounds
        )
        // The info icon is placed 61 dp down, inside the panel that begins at 45 dp, and appears
        // only when showInfo is true.
        if (showInfo) {
            Icon(
                painter = painterResource(R.drawable.welfare_ic_item_info),
                contentDescription = null,
                modifier = debouncedClickable(
                    Modifier.padding(start = 16.dp, top = 61.dp).size(18.dp).align(Alignment.TopStart),
                    null,
                    false,
                    { onInfoClick() },
                    7
                ),
                tint = TextPrimaryColor
            )
        }
        // The close icon is always present; its debounced tap is the only path from this frame to
        // onDismiss.
        Icon(
            painter = painterResource(R.drawable.welfare_ic_info_close),
            contentDescription = null,
            modifier = debouncedClickable(
                Modifier.padding(top = 55.dp, end = 10.dp).size(24.dp).align(Alignment.TopEnd),
                null,
                false,
                { onDismiss() },
                5
            ),
            tint = CloseIconColor
        )
        // At 156 dp, the 36 dp title clears the 140 dp illustration and ends at 192 dp, leaving 16
        // dp before the content.
        TaskCompleteTitle(Modifier.align(Alignment.TopCenter).padding(top = 156.dp))
        // The content gets the full width left after the frame's 30 dp side padding, starting 208
        // dp from the top.
        Box(modifier = Modifier.padding(top = 208.dp).fillMaxWidth()) {
            content()
        }
    }
}

/**
 * The four claim-success dialogs under the names the main screen hosts them by: the game reward,
 * the login-free check-in, the skin share task and the notification exchange.
 */
@Composable
fun RewardDialog() = GameWelfareDialog()

/**
 * Each alias only delegates, so each one still draws nothing unless its own state allows it.
 */
@Composable
fun CheckInDialog() = WelfareLoginFreeClaimSuccessDialog()

@Composable
fun TaskDialog() = SkinWelfareDialog()

@Composable
fun ExchangeDialog() = NotificationWelfareDialog()
