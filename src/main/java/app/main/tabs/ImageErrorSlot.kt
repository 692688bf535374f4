/*
 * Slot content for a Coil SubcomposeAsyncImage scope that draws the drawable resource resId as an
 * icon tinted Color.h.
 */
package app.main.tabs

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImageScope

class ImageErrorSlot(private val resId: Int) : @Composable (SubcomposeAsyncImageScope, cb.e_2.a_2.b_2) -> Unit {
    @Composable
    override fun invoke(p0: SubcomposeAsyncImageScope, p1: cb.e_2.a_2.b_2) {
        // Neither argument is read, so every call draws the same icon, with no content
        // description.
        Icon(
            painter = painterResource(id = resId),
            contentDescription = null,
            tint = Color.h
        )
    }
}
