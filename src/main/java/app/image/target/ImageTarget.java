package app.image.target;

import android.graphics.drawable.Drawable;

import wm.k_2;

/**
 * Contract for a load destination: size reporting, request storage, and placeholder, result and
 * clear callbacks.
 */
public interface ImageTarget<R> extends k_2 {
    zm.d_2 getRequest();

    void getSize(zm.i_2 sizeReadyCallback);

    void onLoadCleared(Drawable placeholder);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(R resource, bn.d_2<? super R> transition);

    void removeCallback(zm.i_2 sizeReadyCallback);

    void setRequest(zm.d_2 request);

    void showPlaceholder(Drawable placeholder);
}
