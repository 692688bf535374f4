/*
 * Base target that reports a fixed size straight away and stores its request, with every lifecycle
 * and placeholder callback left empty. getSize answers synchronously on the caller's thread.
 */
package app.image.target;

import android.graphics.drawable.Drawable;

import util.lru.m_2;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public abstract class SizedTarget<T> implements ImageTarget<T> {
    public final int height;
    public Request request;
    public final int width;

    /**
     * Width and height are always Integer.MIN_VALUE, which is Glide's Target.SIZE_ORIGINAL. The
     * constructor throws IllegalArgumentException if m_2.i rejects that pair.
     */
    public SizedTarget(int overrideSize) {
        if (!m_2.i(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        // The callback is called at once and never stored, which is why removeCallback has nothing
        // to remove.
        sizeReadyCallback.onSizeReady(this.width, this.height);
    }

    @Override
    public final Request getRequest() {
        return this.request;
    }

    @Override
    public final void removeCallback(SizeReadyCallback sizeReadyCallback) {
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final void showPlaceholder(Drawable drawable) {
    }
}
