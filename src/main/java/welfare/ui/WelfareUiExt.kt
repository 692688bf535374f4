package welfare.ui

import androidx.compose.ui.Modifier
import app.toast.ToastHelper
import ui.modifier.debouncedClickable

/** Shows this text as a toast. */
internal fun String.toToast(isLong: Boolean) = ToastHelper.showText(this, isLong)

/**
 * [ui.modifier.debouncedClickable] on [modifier], with its arguments in the order these screens
 * pass them: the interval, the no-ripple flag, the click, then a mask of the arguments left at
 * their defaults (bit 0: the interval, bit 1: the flag).
 */
internal fun debouncedClickable(
    modifier: Modifier,
    debounceInterval: Long?,
    flag: Boolean,
    onClick: () -> Unit,
    defaults: Int,
): Modifier = modifier.debouncedClickable(
    debounceInterval = if (defaults and 1 != 0) 500L else debounceInterval,
    flag = if (defaults and 2 != 0) false else flag,
    onClick = onClick,
)
