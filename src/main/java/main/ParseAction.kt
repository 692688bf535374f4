package main

import android.content.Context

/** What the home's link field asks of the parse view model. */
sealed class ParseAction {
    /** The user edited the link in the field. */
    data class PasteUrlChanged(val url: String) : ParseAction()

    /** The download button next to the field: parse the link in the field. */
    data class HomeParseClicked(val context: Context) : ParseAction()

    /** The paste button: take the link from the clipboard into the field. */
    data class PasteFromClipboard(val context: Context) : ParseAction()
}
