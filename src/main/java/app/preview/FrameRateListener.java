/*
 * SurfaceTexture frame listener that adds one to the r field of the held PreviewStats each time
 * onFrameAvailable fires.
 */
package app.preview;

import android.graphics.SurfaceTexture;

public final class FrameRateListener implements SurfaceTexture.OnFrameAvailableListener {
    public final PreviewStats target;

    public FrameRateListener(PreviewStats previewStats) {
        this.target = previewStats;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.target.r++;
    }
}
