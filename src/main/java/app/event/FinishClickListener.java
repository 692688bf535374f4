/*
 * Closes the given EventActivity by calling finish when its attached view is clicked; the clicked
 * view itself is not read.
 */
package app.event;

import android.view.View;

import selnevia.instagram.video.downloader.photo.event.EventActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final EventActivity activity;

    public FinishClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EventActivity activity = this.activity;
        activity.finish();
    }
}
