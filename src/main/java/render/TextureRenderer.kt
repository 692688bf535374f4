/*
 * Holds the GL texture to draw from, null until assigned.
 */
package render

import gl.texture.GlTexture

/** Draws frames from an external OES [texture]. */
internal class TextureRenderer {
    @JvmField
    var texture: GlTexture? = null
}
