/*
 * Error callback that shows the common_photo_not_supported toast when the error is an
 * ActivityNotFoundException, using the captured view's context; any other exception is ignored.
 */
package selnevia.instagram.video.downloader.photo.view.view;

import android.content.ActivityNotFoundException;
import android.view.View;

import callback.ErrorCallback;

import selnevia.instagram.video.downloader.photo.R;

import toast.ToastUtils;

public final class ActivityNotFoundHandler implements ErrorCallback {
    public final View root;

    public ActivityNotFoundHandler(View view) {
        this.root = view;
    }

    @Override
    public final void onError(Exception exc) {
        if (exc instanceof ActivityNotFoundException) {
            ToastUtils.show(this.root.getContext(), R.string.common_photo_not_supported, false, 12);
        }
    }
}
