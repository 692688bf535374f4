/*
 * Frame listener for a SurfaceTexture that adds one to the s field of the target PreviewState on
 * each onFrameAvailable callback.
 */
package app.preview;

import android.graphics.SurfaceTexture;

public final class FrameCountListener implements SurfaceTexture.OnFrameAvailableListener {
    public final PreviewState target;

    public FrameCountListener(PreviewState previewState) {
        this.target = previewState;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.target.s++;
    }
}
