/*
 * Builds the entries of a media filter dropdown as a composable lambda for a ColumnScope. It
 * offers three fixed choices, ALL, VIDEOS and PHOTOS, each paired with a string resource, and
 * marks the one equal to the current filter with a check icon and the theme's progress colour.
 * Picking an entry reports it through onFilterChange and then sets the shared filterState flag to
 * false.
 */
package app.batchdownload

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColorScheme

internal fun FilterDropdownContent(
    filter: MediaFilterType,
    onFilterChange: (MediaFilterType) -> Unit,
    theme: AppColorScheme,
    filterState: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    listOf(
        MediaFilterType.ALL to instagram.video.downloader.story.saver.ig.R.string.select_all,
        MediaFilterType.VIDEOS to instagram.video.downloader.story.saver.ig.R.string.select_videos,
        MediaFilterType.PHOTOS to instagram.video.downloader.story.saver.ig.R.string.select_photos
    ).forEach { (type, resId) ->
        val selected: Boolean = filter == type
        // Unselected rows pass a null icon, so DropdownMenuItem draws no trailing slot for them.
        val trailingIcon: (@Composable () -> Unit)? = if (selected) {
            {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    tint = theme.progressColor
                )
            }
        } else {
            null
        }
        // Color.Unspecified lets unselected text fall back to the menu's default colour;
        // onFilterChange fires even when the already selected entry is picked again.
        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(resId),
                    color = if (selected) theme.progressColor else Color.Unspecified
                )
            },
            onClick = {
                onFilterChange(type)
                filterState.value = false
            },
            modifier = Modifier.height(48.dp),
            trailingIcon = trailingIcon,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp)
        )
    }
}
