/*
 * Draws the browser activity's Compose overlays from its state flows: the top bar with its
 * dropdown menu, and the bottom panel with the how-to card, the download guide, the picked-media
 * dialog and the batch sheet. Every button forwards to the activity, mostly as a BrowserAction
 * given to topBarCallback or menuCallback, and the panels redraw as the flows emit. The batch list
 * in listFlow is the shared state: a non-empty list opens BatchSheet, and both dismissing the
 * sheet and starting a download set it back to empty, which closes the sheet.
 */
package browser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.browser.BrowserTask
import app.dialog.BrowserMultiSelectedDialog
import app.dialog.ClientOrResetAction
import app.download2.BatchDownloadData
import app.download2.BrowserAction
import app.download2.HowToDownloadDialog
import app.guide.BrowserDownloadGuide
import app.image.RemoteImage
import app.theme.LocalAppColorScheme
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * The browser's top bar: close, the page's address, refresh and the menu, with the page's load
 * progress below it until the progress is cleared after loading.
 */
@Composable
fun BrowserTopBar(activity: BrowserActivity) {
    val colors = LocalAppColorScheme.current
    // collectAsState recomposes the bar each time the URL or progress flow emits.
    val url by activity.currentUrl.collectAsState()
    val progress by activity.progressFlow.collectAsState()
    // The menu's open state lives only in this composition and resets when the bar leaves it.
    var menuOpen by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().background(colors.pageBg)) {
        Row(modifier = Modifier.fillMaxWidth().height(52.dp), verticalAlignment = Alignment.CenterVertically) {
            // Close sends BrowserAction.Dismiss, and the reload icon further on sends
            // BrowserAction.Cancel.
            BarIcon(R.drawable.ic_close, colors.mainText) { activity.topBarCallback(BrowserAction.Dismiss) }
            // weight(1f) gives the address the space left between the fixed 48 dp icons, and a
            // long URL is cut to one line with an ellipsis.
            Text(
                url, color = colors.mainText, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
            BarIcon(R.drawable.ic_reload2, colors.mainText) { activity.topBarCallback(BrowserAction.Cancel) }
            // The Box anchors the dropdown to the more icon, so the menu opens at that icon.
            Box {
                BarIcon(R.drawable.ic_more_black, colors.mainText) { menuOpen = true }
                DropdownMenu(
                    expanded = menuOpen,
                    onDismissRequest = { menuOpen = false },
                    modifier = Modifier.background(colors.pageBg)
                ) {
                    // The close lambda is passed down so that every menu action shuts the menu
                    // first.
                    BrowserMenu(activity, url) { menuOpen = false }
                }
            }
        }
        // The line is hidden at 0, so clearing progress to 0 removes it; progress runs from 0 to
        // 100, so 45 fills 0.45 of the width.
        if (progress > 0f) {
            LinearProgressIndicator(
                progress = { progress / 100f },
                modifier = Modifier.fillMaxWidth().height(2.dp),
                color = colors.primary
            )
        }
    }
}

@Composable
private fun BarIcon(icon: Int, tint: Color, onClick: () -> Unit) {
    // The 48 dp touch target is padded by 12 dp on each side, which leaves a 24 dp drawn icon;
    // clickable comes before padding, so the whole 48 dp area reacts to taps.
    Image(
        painterResource(icon), contentDescription = null, colorFilter = ColorFilter.tint(tint),
        modifier = Modifier.size(48.dp).clickable(onClick = onClick).padding(12.dp)
    )
}

/**
 * The menu: back, forward and home over the page, then share and copy of its link, the download
 * history, how to download and feedback. Back and forward are greyed while the page can't go there.
 */
@Composable
private fun BrowserMenu(activity: BrowserActivity, url: String, close: () -> Unit) {
    val colors = LocalAppColorScheme.current
    // Every action first closes the menu and then hands the action to menuCallback.
    val onAction: (BrowserAction) -> Unit = { close(); activity.menuCallback(it) }
    // These are read once per composition; a null web view makes both false and greys both arrows.
    val canBack = activity.webView?.canGoBack() == true
    val canForward = activity.webView?.canGoForward() == true
    Row(modifier = Modifier.background(colors.tabBg), horizontalArrangement = Arrangement.SpaceEvenly) {
        // A greyed arrow still takes taps but does nothing with them.
        BarIcon(R.drawable.ic_browser_previous, if (canBack) colors.mainText else colors.grayText) {
            // The back arrow sends BrowserAction.Download and the forward arrow sends
            // BrowserAction.OpenBrowser; menuCallback decides what each one does.
            if (canBack) onAction(BrowserAction.Download)
        }
        BarIcon(R.drawable.ic_browser_next, if (canForward) colors.mainText else colors.grayText) {
            if (canForward) onAction(BrowserAction.OpenBrowser)
        }
        // Home is always enabled and sends BrowserAction.Back.
        BarIcon(R.drawable.ic_browser_home, colors.mainText) { onAction(BrowserAction.Back) }
    }
    // Share and copy carry the address shown in the bar, as it was read at this composition.
    MenuItem(R.string.share, R.drawable.ic_share_black) { onAction(BrowserAction.ShareLink(url)) }
    HorizontalDivider(color = colors.divider)
    MenuItem(R.string.copy_link, R.drawable.ic_copy_new) { onAction(BrowserAction.CopyLink(url)) }
    HorizontalDivider(color = colors.divider)
    // History sends OpenSettings, how-to sends Refresh and feedback sends Retry, with a divider
    // between each row.
    MenuItem(R.string.download_history, R.drawable.ic_history_downloads) { onAction(BrowserAction.OpenSettings) }
    HorizontalDivider(color = colors.divider)
    MenuItem(R.string.how_to_download, R.drawable.ic_setting_how_download) { onAction(BrowserAction.Refresh) }
    HorizontalDivider(color = colors.divider)
    MenuItem(R.string.feedback, R.drawable.ic_member_service_icon) { onAction(BrowserAction.Retry) }
}

@Composable
private fun MenuItem(title: Int, icon: Int, onClick: () -> Unit) {
    val colors = LocalAppColorScheme.current
    // The icon and the text are both tinted with mainText, so every item follows the theme.
    DropdownMenuItem(
        text = { Text(stringResource(title), color = colors.mainText, fontSize = 14.sp) },
        leadingIcon = {
            Image(
                painterResource(icon), contentDescription = null,
                colorFilter = ColorFilter.tint(colors.mainText), modifier = Modifier.size(20.dp)
            )
        },
        onClick = onClick
    )
}

/**
 * What the browser shows over the bottom of the page: the how-to-download card once a failed parse
 * brought the user here without a login, the download guide, the sheet of the post's or story's
 * items that the page's download button found, and the sheet of the page's posts that the batch
 * button collected.
 */
@Composable
fun BrowserBottomPanel(activity: BrowserActivity) {
    // The bridge exists once the web view does; both are set together.
    if (activity.webView != null) {
        // The card follows the bridge's parse-failed flag, which is collected only while the web
        // view exists.
        val parseFailed by activity.browserJsHolder.parseFailedFlow.collectAsState()
        // Picks the how-to text by entry point: the batch and user-profile entries share one text,
        // IG save and search each have their own, and any other value gets the general text.
        val textRes = when (activity.fromSource) {
            "main_menu_batch_download", "person_user" -> R.string.browser_how_batch_download
            "main_menu_ig_save" -> R.string.browser_how_download_save
            "main_menu_search" -> R.string.browser_how_download_search
            else -> R.string.how_download
        }
        // The first lambda sends BrowserAction.Refresh through menuCallback, the same action as
        // the menu's how-to item; the second sets the parse-failed flag back to false.
        HowToDownloadDialog.Content(
            parseFailed,
            textRes,
            Modifier.fillMaxWidth(),
            { activity.menuCallback(BrowserAction.Refresh) },
            { activity.browserJsHolder.parseFailedFlow.value = false }
        )
    }
    // howToDownloadGuide lives on BrowserActivity's companion, so its state is shared by every
    // activity instance; dismissing the guide sets it to null.
    val guide by BrowserActivity.howToDownloadGuide.collectAsState()
    BrowserDownloadGuide(guide) { BrowserActivity.howToDownloadGuide.value = null }

    val picked by activity.viewModel.mediaBean.collectAsState()
    // The dialog's visible flag is whether the view model holds a media bean. The first lambda
    // runs BrowserTask with 2 and the second runs ClientOrResetAction with 0, both on the same
    // view model.
    BrowserMultiSelectedDialog(
        Modifier,
        activity.viewModel,
        picked != null,
        { BrowserTask(2, activity, activity.viewModel).invoke() },
        { ClientOrResetAction(activity.viewModel, 0).invoke() }
    )

    val items by activity.listFlow.collectAsState()
    // An empty list, which is both the start state and what closing sets, keeps the sheet out of
    // the composition.
    if (items.isNotEmpty()) {
        BatchSheet(activity, items)
    }
}

/**
 * The posts of the page, to pick and download together. Closing the sheet empties the list; it is
 * also emptied once the picked posts started downloading.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BatchSheet(activity: BrowserActivity, items: List<BatchDownloadData>) {
    val colors = LocalAppColorScheme.current
    // The set is keyed on items, so a new list from the batch button starts with nothing picked;
    // items are matched by equality, so equal entries share one selection state.
    var selected by remember(items) { mutableStateOf(emptySet<BatchDownloadData>()) }
    // Dismissing empties listFlow, which removes the sheet in the parent panel.
    ModalBottomSheet(
        onDismissRequest = { activity.listFlow.value = emptyList() },
        containerColor = colors.dialogBg
    ) {
        // Three columns, capped at 420 dp tall, so the grid scrolls inside the sheet and the
        // button stays below it.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp).padding(horizontal = 8.dp)
        ) {
            items(items) { item ->
                val isSelected = item in selected
                Box(
                    modifier = Modifier.padding(2.dp).aspectRatio(1f).background(colors.tabItemBgUnSelected)
                        .clickable { selected = if (isSelected) selected - item else selected + item }
                ) {
                    // Crop fills the square cell, and the check mark drawn after it sits on top at
                    // the top-left corner.
                    RemoteImage(item.thumbnail, null, Modifier.fillMaxSize(), ContentScale.Crop)
                    Image(
                        painterResource(if (isSelected) R.drawable.ic_select_checked else R.drawable.ic_select_normal),
                        contentDescription = null,
                        modifier = Modifier.padding(4.dp).size(16.dp).align(Alignment.TopStart)
                    )
                }
            }
        }
        // The count drives the label: 0 shows the plain batch label, while 3 shows the numbered
        // label with 3.
        val count = selected.size
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp).height(48.dp).clip(RoundedCornerShape(24.dp))
                .background(colors.primary)
                .clickable {
                    // The posts keep the page's order.
                    val picked = ArrayList(items.filter { it in selected })
                    // With nothing picked, a toast asks for a choice and nothing downloads.
                    if (picked.isEmpty()) {
                        ToastHelper.showResText(R.string.batch_download_unselect_tips2)
                    } else {
                        // The lambda goes to startBatchDownload as its callback and, when called,
                        // empties the list and toasts the picked count; for example, 4 picked
                        // posts give the tip with 4.
                        activity.startBatchDownload(false, picked) {
                            activity.listFlow.value = emptyList()
                            ToastHelper.showText(activity.getString(R.string.browser_batch_download_tip, picked.size), false)
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                if (count > 0) stringResource(R.string.batch_download_num, count) else stringResource(R.string.batch_download),
                color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold
            )
        }
    }
}
