/*
 * Stateless semantics block that sets SemanticsProperties.e_4 to Unit on each receiver it is
 * applied to.
 */
package app.ui.toggle

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit

object ClearSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p0: SemanticsPropertyReceiver) {
        p0[SemanticsProperties.e_4] = Unit
    }
}
