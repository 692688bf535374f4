/*
 * Runnable that dispatches on variant. Variant 0 calls a2_2.a, and 1 calls a() on an e_2 receiver.
 * Variant 2 tears down a SurfaceViewHolder's surface and texture. Any other value sets an
 * InvisibleActivityBase's field f to 0 and hides its view e.
 */
package app.callbacks2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.firebase.ui.auth.ui.InvisibleActivityBase;
import com.inmobi.media.a2_2;

import video.SurfaceViewHolder;

public final class SurfaceReleaser implements Runnable {
    public final int variant;
    public final Object receiver;

    public SurfaceReleaser(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                a2_2.a((a2_2) obj);
                return;
            case 1:
                ((io.appmetrica.analytics.impl.e_2) obj).a();
                return;
            case 2:
                SurfaceViewHolder holder = (SurfaceViewHolder) obj;
                Surface surface = holder.surface;
                // Listeners hear of destruction only when a Surface exists, and they hear of it
                // before anything is released, while the surface is still valid.
                if (surface != null) {
                    for (SurfaceViewHolder.SurfaceListener listener : holder.listeners) {
                        listener.onSurfaceDestroyed();
                    }
                }
                SurfaceTexture surfaceTexture = holder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a second run do nothing, because no listener is
                // called again and nothing is released twice.
                holder.surfaceTexture = null;
                holder.surface = null;
                return;
            default:
                InvisibleActivityBase invisibleActivityBase = (InvisibleActivityBase) obj;
                invisibleActivityBase.f = 0L;
                // 8 is View.GONE, so the view is hidden and takes no layout space.
                invisibleActivityBase.e.setVisibility(8);
                return;
        }
    }
}
