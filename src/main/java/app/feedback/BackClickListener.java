/*
 * Click handler that closes the stored QAActivity by calling finish on it, whichever view was
 * clicked.
 */
package app.feedback;

import android.view.View;

import selnevia.instagram.video.downloader.photo.qa.QAActivity;

public final class BackClickListener
implements View.OnClickListener {
    public final QAActivity activity;

    public BackClickListener(QAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
