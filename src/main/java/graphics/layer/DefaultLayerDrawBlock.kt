/*
 * A draw block that draws nothing. Its single shared instance is the drawBlock a GraphicsLayer
 * holds until start replaces it.
 */
package graphics.layer

import app.draw.DrawScope
import kotlin.jvm.internal.Lambda

class DefaultLayerDrawBlock(arity: Int) : Lambda<Unit>(arity), (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // draws nothing
    }

    companion object {
        @JvmField
        val instance: DefaultLayerDrawBlock = DefaultLayerDrawBlock(1)
    }
}
