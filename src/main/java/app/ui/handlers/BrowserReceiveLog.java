package app.ui.handlers;

import kotlinx.coroutines.flow.MutableStateFlow;

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import kotlin.jvm.functions.Function0;

public final class BrowserReceiveLog implements Function0 {
    public final int mode;

    public BrowserReceiveLog(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        // Both modes return fixed strings. Reading BrowserActivity.sharedState in mode 0 also
        // triggers that class's static initialization.
        switch (this.mode) {
            case 0:
                MutableStateFlow sharedState = BrowserActivity.sharedState;
                return "BrowserTT:: setupWebViewIfNeed: ";

            default:
                return "BrowserTT:: endReceiveData: ";
        }
    }
}
