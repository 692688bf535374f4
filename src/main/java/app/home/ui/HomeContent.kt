/*
 * Lays out the home content in one Layout whose position is reported through a listener built from
 * the Analytics state, and passes alpha 0 to withAlpha until that state's canCalculatePosition is
 * true.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.semantics
import app.advert.PositionListener
import purchase.withAlpha
import app.download.Analytics
import app.layout.NoOpClick

@Composable
fun HomeContent(positionState: Analytics, content: MutableState<@Composable () -> Unit>) {
    val modifier1 = Modifier.semantics(false, NoOpClick)
    // remember keyed on positionState keeps one listener across recompositions and builds a new
    // one only when a different state object is passed.
    val positionListener = remember(positionState) {
        PositionListener(positionState)
    }
    val modifier = modifier1.onGloballyPositioned(positionListener)
        .withAlpha(if (positionState.canCalculatePosition) 1f else 0f)
    val value = content.value
    Layout(content = value, modifier = modifier, measurePolicy = HomeContentMeasurePolicy)
}
