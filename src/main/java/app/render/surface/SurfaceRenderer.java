/*
 * Sets up an external-texture input: a GL texture, a SurfaceTexture bound to that texture's id,
 * and a Surface that producers can draw frames into. The frame listener raises frameAvailable
 * under frameLock and wakes every waiter, so a consumer has to clear the flag before the next
 * frame arrives.
 */
package app.render.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import filter.FrameFilter;
import render.TextureRenderer;
import gl.texture.GlTexture;

public final class SurfaceRenderer {
    public final Object frameLock = new Object();
    public boolean frameAvailable;
    public FrameFilter filters;
    public TextureRenderer renderer;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int rotation = 0;

    public SurfaceRenderer() {
        GlTexture texture = new GlTexture();
        renderer = new TextureRenderer();
        renderer.texture = texture;
        filters = new FrameFilter();
        // The texture has to be created first, because the SurfaceTexture binds to its id.
        surfaceTexture = new SurfaceTexture(texture.textureId);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
                synchronized (frameLock) {
                    if (frameAvailable) {
                        // A second frame that arrives before the flag is cleared throws instead of
                        // overwriting the flag, so a frame is never dropped without notice.
                        throw new RuntimeException("mFrameAvailable already set, frame could be dropped");
                    }
                    frameAvailable = true;
                    frameLock.notifyAll();
                }
            }
        });
        surface = new Surface(surfaceTexture);
    }
}
