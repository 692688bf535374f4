/*
 * Animates the displayed number toward count whenever count changes. A tap reports the target
 * count, not the animated value that is still rolling, so handlers always see the real number.
 */
package app.enhance2

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

/**
 * The credits badge whose number rolls to a new [count] instead of jumping; a tap passes the
 * current count to [onClick].
 */
@Composable
fun AnimateNumberBadge(modifier: Modifier, count: Int, onClick: (Int) -> Unit) {
    val shown by animateIntAsState(targetValue = count, label = "badgeCount")
    NumberBadge(modifier, shown) { onClick(count) }
}
