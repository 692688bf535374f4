package theme

import androidx.compose.ui.graphics.Color

// Colours of the welfare claim dialogs, drawn over their light card background.

/** Titles and the info icon. */
val TextPrimaryColor = Color.Black

/** The close icon keeps the colours of its drawable. */
val CloseIconColor = Color.Unspecified

/** Text on the purple claim button. */
val ButtonTextColor = Color.White
