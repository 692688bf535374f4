package homemodel

import android.content.Context

/** What the home's empty state asks of its view model. */
sealed class EmptyHomeAction {
    /** Open the media the app has saved: the download history. */
    data class OpenGallery(val context: Context) : EmptyHomeAction()

    /** Put the link on the clipboard into the home's link field. */
    data object PasteFromClipboard : EmptyHomeAction()
}
