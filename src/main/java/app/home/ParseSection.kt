/*
 * Draws the link input row of the parse panel and turns its events into ParseAction values for
 * parseViewModel. Only context, parseViewModel, instagramInfo, pasteUrlState and onPostToIdle take
 * part.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.Composable
import app.home.viewmodel.HomeViewModel
import app.main.MainViewModel
import app.main.ParseViewModel
import app.themes.skin.SkinUiState
import main.ParseAction

/**
 * The parse panel's link row: the link being pasted, with paste and download. A download marks
 * the panel's post as handed to the parser ([onPostToIdle]).
 */
@Composable
fun ParseSection(
    context: Context,
    homeViewModel: HomeViewModel,
    mainViewModel: MainViewModel,
    parseViewModel: ParseViewModel,
    instagramInfo: SkinUiState?,
    pasteUrlState: String,
    hasPostToIdle: Boolean,
    onPostToIdle: (Boolean) -> Unit,
    onClick: (Any) -> Unit,
) {
    // On download, onPostToIdle(true) runs before HomeParseClicked is dispatched, so the flag is
    // already set when the parse action starts.
    LinkInputField(
        skinState = instagramInfo,
        value = pasteUrlState,
        onValueChange = { parseViewModel.onAction(ParseAction.PasteUrlChanged(it)) },
        onClickCopy = { parseViewModel.onAction(ParseAction.PasteFromClipboard(context)) },
        onDownloadClick = {
            onPostToIdle(true)
            parseViewModel.onAction(ParseAction.HomeParseClicked(context))
        },
    )
}
