package app.dialog;

import android.content.Context;

import app.toast.ToastHelper;

import instagram.video.downloader.story.saver.ig.R;

/**
 * Runnable that shows the feedback success toast; with a null context it passes null text to
 * ToastHelper instead of reading the string resource.
 */
public final class FeedbackRunnable implements Runnable {
    public final Context context;

    public FeedbackRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        ToastHelper.showText(context != null ? context.getString(R.string.feedback_success) : null, false);
    }
}
