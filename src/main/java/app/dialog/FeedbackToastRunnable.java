/*
 * A Runnable that shows the feedback-success string through ToastHelper.showText, with false as
 * the second argument. With a null context it passes null text instead of reading the resource.
 */
package app.dialog;

import android.content.Context;

import app.toast.ToastHelper;
import instagram.video.downloader.story.saver.ig.R;

public final class FeedbackToastRunnable implements Runnable {
    public final Context context;

    public FeedbackToastRunnable(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        ToastHelper.showText(context != null ? context.getString(R.string.feedback_success) : null, false);
    }
}
