/*
 * Draws one clickable text chip per issue type inside a flow row. The chip whose position equals
 * selectedIndex is highlighted, and a tap reports that chip's position through onSelect. The
 * caller holds the selection state.
 */
package app.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import app.theme.AppColorScheme
import instagram.video.downloader.story.saver.ig.R
import androidx.compose.ui.graphics.Color

@Composable
fun FlowRowScope.IssueTypeChips(
    issueTypes: List<Pair<String, Int>>,
    selectedIndex: Int,
    colors: AppColorScheme,
    onSelect: (Int) -> Unit
) {
    issueTypes.forEachIndexed { index, (_, labelRes) ->
        val selected = selectedIndex == index
        Text(
            text = stringResource(labelRes),
            color = if (selected) Color.White else colors.mainText,
            fontSize = 15.sp,
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(if (selected) colorResource(R.color.colorAccent) else colors.divider)
                .clickable {
                    onSelect(index)
                }
                .padding(vertical = 4.dp, horizontal = 16.dp)
        )
    }
}
