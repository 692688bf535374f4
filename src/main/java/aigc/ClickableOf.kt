package aigc

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * [modifier] made clickable: what the AI screens' cards, icons and buttons call to run [onClick]
 * on a tap (with the default ripple). [unused] and [defaultsMask] are the filler arguments their
 * calls still pass; they change nothing.
 */
fun clickableOf(
    modifier: Modifier,
    onClickLabel: String? = null,
    unused: Boolean = false,
    onClick: () -> Unit,
    defaultsMask: Int = 0,
): Modifier = modifier.clickable(onClickLabel = onClickLabel, onClick = onClick)
