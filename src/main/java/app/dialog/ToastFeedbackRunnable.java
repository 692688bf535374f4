package app.dialog;

import android.content.Context;

import app.toast.ToastHelper;
import com.android.now.appcontext.AppContextHolder;

import instagram.video.downloader.story.saver.ig.R;

/**
 * Runnable that shows the feedback success toast, reading the string through the application
 * context held by AppContextHolder when no context was given.
 */
public final class ToastFeedbackRunnable implements Runnable {
    public final Context context;

    public ToastFeedbackRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        if (context == null) {
            AppContextHolder.Companion.getClass();
            // Unlike the constructor's context, this fallback is looked up each time run executes
            // with a null context.
            context = AppContextHolder.AppContextCompanion.getContext();
        }
        ToastHelper.showText(context.getString(R.string.feedback_success), false);
    }
}
