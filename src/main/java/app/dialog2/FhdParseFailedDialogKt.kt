/*
 * Shows a one-button "parse failed" dialog whose visibility is held in a LoadingViewModel. The
 * dialog is shown while the collected uiState is true, and the code here only ever writes
 * _isLoading: true when the visible parameter turns true, and false on dismissal or on tapping the
 * button. FhdParseFailedContent builds the card and picks one of two layouts from
 * hasAnyEntitlement(). VipBadge draws whichever top-left icon that layout chose.
 */
@file:JvmName("FhdParseFailedDialogKt")

package app.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel

import app.analytics.Analytics

import instagram.video.downloader.story.saver.ig.R

import purchase.hasAnyEntitlement

/**
 * The viewModel default is created through ViewModelFactory, so callers normally pass only the
 * visible flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FhdParseFailedDialog(
    visible: Boolean,
    viewModel: LoadingViewModel = viewModel(factory = ViewModelFactory())
) {
    val isLoading by viewModel.uiState.collectAsState()
    // Keyed on visible, so the effect runs again only when the flag changes. A change to false
    // writes nothing, and the dialog stays until one of the false-setting paths runs.
    LaunchedEffect(visible) {
        if (visible) {
            viewModel._isLoading.value = true
        }
    }
    // Returning early emits no dialog at all while uiState is false.
    if (!isLoading) {
        return
    }
    Analytics.logEvent("fhd_parse_fail_popup_view", null)
    // Back press closes the dialog, but a tap outside does not. With usePlatformDefaultWidth
    // false, the content's own 328dp width is used instead of the platform dialog width.
    BasicAlertDialog(
        onDismissRequest = { viewModel._isLoading.value = false },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        FhdParseFailedContent(viewModel)
    }
}

/**
 * Takes the view model only so the button can clear _isLoading, the same effect as
 * onDismissRequest.
 */
@Composable
fun FhdParseFailedContent(viewModel: LoadingViewModel) {
    // The entitlement result drives the background offset, the header icon, its size and the
    // content's top padding together.
    val isVip = hasAnyEntitlement()
    Box(
        modifier = Modifier
            .width(328.dp)
            .wrapContentHeight()
            .padding(horizontal = 16.dp)
    ) {
        // matchParentSize makes the background take the size the other children give the Box. The
        // 17dp top inset for non-VIP users lets the 71dp gift icon stick out above the card's
        // edge.
        Image(
            painter = painterResource(R.drawable.bg_parsing_dialog_new),
            contentDescription = "",
            modifier = Modifier
                .padding(top = if (isVip) 0.dp else 17.dp)
                .matchParentSize()
                .clip(RoundedCornerShape(20.dp)),
            contentScale = ContentScale.FillBounds
        )
        // Non-VIP users get the gift icon, and VIP users get the VIP image.
        val iconRes = if (!isVip) R.drawable.ic_parsing_dialog_gift else R.drawable.exp_uu_vip
        val iconModifier = Modifier.align(Alignment.TopStart)
        // For VIP, the badge is a small fixed 49.39 by 23.86dp image inset 15dp from the start and
        // 6dp from the top. Otherwise it is a 71dp square pinned to the top-start corner.
        val badgeModifier = if (isVip) {
            iconModifier
                .padding(start = 15.dp, top = 6.dp)
                .width(49.39.dp)
                .height(23.86.dp)
        } else {
            iconModifier.size(71.dp)
        }
        VipBadge(iconRes, badgeModifier)
        // The 30dp top padding for non-VIP pushes the text area below the larger gift icon. The
        // VIP layout starts at the top with no padding.
        Box(
            modifier = Modifier
                .padding(top = if (isVip) 0.dp else 30.dp)
                .fillMaxWidth()
                .heightIn(min = 191.dp)
                .clip(RoundedCornerShape(20.dp))
        ) {
            // Aligned to the bottom and inset 4dp on the sides and bottom, so the background image
            // shows as a frame around the white card.
            Box(
                modifier = Modifier
                    .width(320.dp)
                    .heightIn(min = 153.dp)
                    .align(Alignment.BottomCenter)
                    .padding(start = 4.dp, end = 4.dp, bottom = 4.dp)
                    .background(Color.White, RoundedCornerShape(18.dp))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.fhd_parse_failed_message),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Left,
                        lineHeight = 24.sp
                    )
                    Spacer(Modifier.height(29.dp))
                    // Tapping this outlined box sets _isLoading to false, which is the only way to
                    // close the dialog besides back press.
                    Box(
                        modifier = Modifier
                            .width(288.dp)
                            .height(44.dp)
                            .background(Color.Transparent, RoundedCornerShape(12.dp))
                            .border(1.dp, Color(0xFFEBEBEB), RoundedCornerShape(12.dp))
                            .clickable { viewModel._isLoading.value = false },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.got_it),
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * The caller supplies the size and alignment through the modifier, and the Box centres the image
 * inside it.
 */
@Composable
fun VipBadge(
    drawableRes: Int,
    modifier: Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // FillBounds stretches the drawable to the badge width without keeping its aspect ratio.
        Image(
            painter = painterResource(drawableRes),
            contentDescription = stringResource(R.string.vip),
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
    }
}
