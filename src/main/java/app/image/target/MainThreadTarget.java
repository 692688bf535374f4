/*
 * Target that reports SizedTarget's fixed size. Once its request reports complete, it posts itself
 * to the main thread, where the shared handler passes it to requestManager.a. Placeholder and
 * clear events are ignored.
 */
package app.image.target;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.Request;

public final class MainThreadTarget<Z> extends SizedTarget<Z> {
    /**
     * One handler on the main looper serves all instances. It accepts only messages whose what is
     * 1 and returns false for any other, so Handler's own handleMessage then runs.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message message) {
            if (message.what != 1) {
                return false;
            }
            MainThreadTarget mainThreadTarget = (MainThreadTarget) message.obj;
            mainThreadTarget.requestManager.a(mainThreadTarget);
            return true;
        }
    });
    public final RequestManager requestManager;

    public MainThreadTarget(RequestManager requestManager) {
        super(0);
        this.requestManager = requestManager;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Z resource, bn.d_2<? super Z> transition) {
        Request request = getRequest();
        if (request != null && request.isComplete()) {
            mainHandler.obtainMessage(1, this).sendToTarget();
        }
    }
}
