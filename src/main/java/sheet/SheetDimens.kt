package sheet

import androidx.compose.ui.unit.dp

/** Sizes of the home's bottom sheet. */
object SheetDimens {
    /** The free space below the home's content must exceed this before the sheet peeks higher. */
    val minExpandOffset = 100.dp
}
