/*
 * Builds the welfare center bottom sheet. WelfareScreen forwards to WelfareSheet, which composes
 * only while MainUiState.showFromState has show set; it collects the view model's source and task
 * list, starts the effects that log the opening and refresh tasks, and hosts WelfareContent in a
 * modal sheet. WelfareContent stacks the header, one card per task item and a footer in a
 * scrolling column, binding each card to an action object. Closing, by the icon or by dismissing
 * the sheet, writes ShowFrom(false) back to the shared state, which removes the sheet.
 */
package welfare.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.Evt
import android.os.Bundle
import app.main.MainUiState
import app.ui.handlers.BrowserLaunchAction
import app.welfare.data.AdFromSource
import gift.dialog.HvlaFloatingTrialContent
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.data.ShowFrom
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import selnevia.instagram.video.downloader.photo.welfare.state.HvlaFloatingTrialUIState
import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState
import selnevia.instagram.video.downloader.photo.welfare.state.NoAdsUIState
import selnevia.instagram.video.downloader.photo.welfare.state.NotificationUIState
import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareUIState
import ui.modifier.debouncedClickable
import welfare.ui2.RenderGameCard
import welfare.ui2.RenderNoAdsCard
import welfare.ui2.SkinWelfareCard
import welfare.ui2.notificationSection
import welfare.ui2.rewardSection

/**
 * The welfare center: a bottom sheet with one card per open welfare task, shown while
 * [MainUiState.showFromState] asks for it.
 */
object WelfareScreens {

    /** The header image with the sheet's title and description over its lower part. */
    @Composable
    fun RewardsHeader() {
        // The Box lets the title column sit on top of the image rather than below it.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The image takes the taps so that they don't reach the sheet behind it.
            Image(
                painter = painterResource(R.drawable.welfare_dialog_top_image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().pointerInput(Unit) { detectTapGestures { } },
                contentScale = ContentScale.FillWidth
            )
            // The 167 dp top padding pushes the text down onto the lower part of the image.
            Column(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 167.dp, end = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.rewards_for_downloads),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.rewards_for_downloads_desc),
                    color = Color.White,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /** The welfare sheet, under the name the main screen calls. */
    @Composable
    @JvmStatic fun WelfareScreen(viewModel: WelfareDialogViewModel?) {
        WelfareSheet(viewModel)
    }

    /**
     * The sheet itself; [viewModel] is the activity's welfare view model when null. Nothing is
     * composed while the sheet is not asked for.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun WelfareSheet(viewModel: WelfareDialogViewModel?) {
        // The fallback comes from viewModel(), so it is scoped to the current ViewModelStoreOwner
        // and survives recomposition.
        val currentViewModel = viewModel ?: viewModel<WelfareDialogViewModel>()
        val showFrom by MainUiState.showFromState.collectAsState()
        // Returning here drops every effect and remembered state below it, so each opening
        // restarts the effects and shows the scroll at the top.
        if (!showFrom.show) return
        val from by currentViewModel.fromState.collectAsState()
        val state by currentViewModel.uiState.collectAsState()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Each return to the foreground (a game played outside, the notification settings)
        // refreshes the game and notification states.
        LaunchedEffect(lifecycleOwner, currentViewModel) {
            // Keyed on the owner and the view model, so the effect restarts if either changes; it
            // is given this effect's coroutine scope, which is cancelled when the sheet leaves.
            WelfareResumeEffect(lifecycleOwner, currentViewModel).run(this)
        }
        LaunchedEffect(Unit) {
            // Logged once per opening, because LaunchedEffect(Unit) runs when the sheet enters
            // composition.
            Evt.logEvent("welfare_dialog_show", Bundle().apply {
                // The source name is lowercased, so FROM_NO_ADS_POP is logged as from_no_ads_pop.
                putString("from", showFrom.from.name.lowercase())
            })
        }
        // HvlaWelfareViewLogger and the task refresh also run once per opening, each in its own
        // effect.
        LaunchedEffect(Unit) { HvlaWelfareViewLogger().log() }
        LaunchedEffect(Unit) { WelfareRefreshEffect().run() }
        // Skipping the partial state opens the sheet fully expanded and collapses it straight to
        // hidden.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scrollState = rememberScrollState()
        // Writing ShowFrom(false) makes the check above return, which is what removes the sheet;
        // both the close icon and a dismiss request use it.
        val onClose = { MainUiState.showFromState.value = ShowFrom(false) }
        // The container is transparent and has no drag handle, so the gradient with rounded top
        // corners drawn by the content is what shows as the sheet.
        ModalBottomSheet(
            onDismissRequest = onClose,
            sheetState = sheetState,
            containerColor = Color.Transparent,
            dragHandle = null
        ) {
            WelfareContent(currentViewModel, state, scrollState, onClose, from)
        }
    }

    /**
     * The sheet's content: the header, the cards in the order of [state], a footer, and a close
     * button over the top-end corner.
     */
    @Composable
    fun WelfareContent(
        viewModel: WelfareDialogViewModel,
        state: WelfareUIState,
        scrollState: ScrollState,
        onClose: () -> Unit,
        from: AdFromSource,
    ) {
        val context = LocalContext.current
        // Read in dp from the local configuration, so the cap follows rotation.
        val screenHeight = LocalConfiguration.current.screenHeightDp
        // The reward status is collected here and passed only to the login-free card.
        val rewardStatus by viewModel.rewardStatusFlow.collectAsState()
        val spacing = 16.dp
        // The height cap keeps 50 dp of screen free above the sheet: an 800 dp screen gives at
        // most 750 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = (screenHeight - 50).dp)
                .background(
                    Brush.verticalGradient(listOf(Color(0xFF181346), Color(0xFF221B5E))),
                    RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                )
        ) {
            // Bottom-aligned, so a column shorter than the cap sits at the bottom; a taller one
            // scrolls within the cap.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(spacing)
            ) {
                // The header is inside the scrolling column, so it scrolls away with the cards.
                RewardsHeader()
                // One modifier is shared by every card: full width with 16 dp side margins.
                val cardModifier = Modifier.fillMaxWidth().padding(horizontal = spacing)
                // Cards follow the order of state.items. Each type maps to its card and an action
                // given the view model and context; most actions also get the item and the entry
                // source, while the trial card's action gets onClose instead.
                for (item in state.items) {
                    when (item) {
                        is HvlaFloatingTrialUIState -> HvlaFloatingTrialContent.Card(cardModifier, item, WelfareCenterUseClick(viewModel, context, onClose))
                        is NoAdsUIState -> RenderNoAdsCard(cardModifier, item, BrowserLaunchAction(viewModel, context, item, from))
                        is LoginFreeUIState -> rewardSection(cardModifier, item, rewardStatus, FreeLoginClickAction(viewModel, context, item, from))
                        is GameUIState -> RenderGameCard(cardModifier, item) {
                            // The game card calls openGameTask on the view model class directly,
                            // with the entry source, rather than through an action object.
                            WelfareDialogViewModel.openGameTask(context, item, from)
                        }
                        is NotificationUIState -> notificationSection(cardModifier, item, NotificationClaimAction(viewModel, context, item, from))
                        is SkinWelfareUIState -> SkinWelfareCard(cardModifier, item, SkinClaimAction2(viewModel, context, item, from))
                    }
                }
                // The footer note is drawn in half-opacity white below the last card.
                Text(
                    text = stringResource(R.string.new_rewards_expect),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = spacing),
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                // Bottom space of the same 16 dp keeps the footer off the sheet's edge.
                Spacer(modifier = Modifier.height(spacing))
            }
            // Drawn after the column, so it stays above the scrolling content at the top-end
            // corner; its clicks are debounced with the 500 ms default.
            Icon(
                painter = painterResource(R.drawable.welfare_ic_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = spacing, end = spacing)
                    .size(24.dp)
                    .debouncedClickable(onClick = onClose),
                tint = Color.White
            )
        }
    }
}
