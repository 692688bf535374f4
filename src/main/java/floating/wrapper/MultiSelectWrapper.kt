/*
 * Shows the multi-select download screen in an overlay: a dimmed full-window backdrop with the
 * screen centred on it. The selection state is a MultiSelectViewModel held in the service's view
 * model store. So it outlives any one composed view, and the lazy only fetches it when the view
 * first reads stateHolder. Dismissing tells the view model first, then switches back to the
 * floating button. Downloading hands this wrapper to a DeferredAction, where item gives the
 * service as the context.
 */
package floating.wrapper

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.download.ui3.DownloadComposables
import app.floating.model.ItemType
import app.floating2.MultiSelectViewModel
import app.floating2.MultiSelectViewModelFactory
import app.floating2.OverlayMode
import app.theme.AppTheme
import app.web.DeferredAction
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService

/** The selection of the items of a post to download, over other apps. */
class MultiSelectWrapper(
    service: FloatingWindowService,
    statusCallback: (ItemType, ItemType, Boolean) -> Unit,
) : FloatingWrapper(service, ItemType.TYPE_MULTI_SELECT, statusCallback) {

    /** The context the download starts from. */
    val item: Context get() = service

    /** The selection's view model, kept by the service. */
    val stateHolder: Lazy<MultiSelectViewModel> = lazy {
        // ViewModelProvider returns the instance already in the service's store when there is one,
        // so the FLOATING factory only runs for the first request.
        ViewModelProvider(service, MultiSelectViewModelFactory(OverlayMode.FLOATING))[MultiSelectViewModel::class.java]
    }

    /** Asks for [type]; see [switchTo]. */
    fun setType(type: ItemType, keepTop: Boolean) = switchTo(type, keepTop)

    override fun createView(): View = composeView {
        AppTheme.ProvideAppTheme {
            // fillMaxSize covers the whole window with 0x66000000, black at about 40% alpha;
            // wrapContentSize(Center) then lets the narrower screen sit in the middle.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x66000000))
                    .wrapContentSize(Alignment.Center)
            ) {
                // The screen spans the width less 16dp on each side. onCloseClick runs before
                // switchTo, so the view model is closed while this window is still current.
                DownloadComposables.MultiSelectDownloadScreen(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    viewModel = stateHolder.value,
                    enabled = true,
                    onDismiss = {
                        stateHolder.value.onCloseClick()
                        switchTo(ItemType.TYPE_BUTTON, true)
                    },
                    onDownload = { DeferredAction(1, this@MultiSelectWrapper).invoke() },
                )
            }
        }
    }
}
