package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string [id] of the current configuration. */
@Composable
fun stringRes(@StringRes id: Int): String = stringResource(id)
