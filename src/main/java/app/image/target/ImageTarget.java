/*
 * Declares the callbacks an image request drives on its target: size lookup, storing the request,
 * and the placeholder, start, clear and ready events. Implementations also take on whatever k_2
 * declares.
 */
package app.image.target;

import android.graphics.drawable.Drawable;

import wm.k_2;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ImageTarget<R> extends k_2 {
    Request getRequest();

    void getSize(SizeReadyCallback sizeReadyCallback);

    void onLoadCleared(Drawable placeholder);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(R resource, bn.d_2<? super R> transition);

    void removeCallback(SizeReadyCallback sizeReadyCallback);

    void setRequest(Request request);

    void showPlaceholder(Drawable placeholder);
}
