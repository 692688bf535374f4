/*
 * Click listener that sets the browser activity's toggle flow to true. Later clicks write the same
 * value, so the StateFlow does not emit again until something else changes it.
 */
package app.ui.handlers;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

public final class BrowserToggleClickListener implements View.OnClickListener {
    public final BrowserActivity activity;
    public BrowserToggleClickListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onClick(View view) {
        MutableStateFlow toggleState = this.activity.toggleState;
        Boolean bool = Boolean.TRUE;
        // Forces a null check on the flow before the write.
        toggleState.getClass();
        toggleState.setValue(bool);
    }
}
