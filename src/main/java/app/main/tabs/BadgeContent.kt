/*
 * Renders a badge label for a row slot in small, bold, white text.
 */
package app.main.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class BadgeContent(private val text: String?, private val count: Int) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p0: RowScope) {
        // Shows text when it is non-null and otherwise shows count as digits, so null text with
        // count 7 gives "7".
        Text(
            text = text ?: count.toString(),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
