/*
 * Mutable holder for one render target: an EglContextReleaser, width and height, a Surface and a
 * FrameRenderer, all starting null or zero.
 */
package videoplayer

import android.view.Surface
import app.gl.egl.FrameRenderer
import graphics.egl.EglContextReleaser

class VideoRenderState {

    var codecConfig: EglContextReleaser? = null
    var width: Int = 0
    var height: Int = 0
    var surface: Surface? = null
    var frameRenderer: FrameRenderer? = null
}
