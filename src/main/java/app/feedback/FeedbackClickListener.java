/*
 * Click handler that creates a fresh FeedbackDialog on each click and shows it over the stored
 * QAActivity, ignoring the clicked view.
 */
package app.feedback;

import android.view.View;

import selnevia.instagram.video.downloader.photo.qa.QAActivity;

public final class FeedbackClickListener
implements View.OnClickListener {
    public final QAActivity activity;

    public FeedbackClickListener(QAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new FeedbackDialog().showFeedback(this.activity);
    }
}
