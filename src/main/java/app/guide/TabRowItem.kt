/*
 * Draws a tab row indicator under the tab at the given index, 5dp high, in the theme's primary
 * colour.
 */
package app.guide

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColorScheme

@OptIn(ExperimentalMaterial3Api::class)
class TabRowItem(private val index: Int,private val colors: AppColorScheme) :
    @Composable (TabIndicatorScope) -> Unit {

    @Composable
    override fun invoke(p1: TabIndicatorScope) {
        TabRowDefaults.PrimaryIndicator(
            modifier = with(p1) { Modifier.tabIndicatorOffset(index) },
            width = Dp.Unspecified,
            height = 5.dp,
            color = colors.primary,
        )
    }
}
