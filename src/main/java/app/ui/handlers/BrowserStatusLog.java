/*
 * Depending on mode, either clears the browser activity's list flow to an empty list or builds on
 * demand a log line about a window whose start-time threshold check came out false.
 */
package app.ui.handlers;

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus;

import kotlinx.coroutines.flow.MutableStateFlow;

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class BrowserStatusLog implements Function0 {
    public final int mode;

    public final Object value;

    public BrowserStatusLog(Object obj, int i) {
        this.mode = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                BrowserActivity browserActivity = (BrowserActivity) this.value;
                MutableStateFlow itemState = browserActivity.getListFlow();
                // getClass only forces a null check on the flow before it is written, so a null
                // flow throws NullPointerException here.
                itemState.getClass();
                // A StateFlow compares by equals, so collectors receive the empty list unless the
                // flow already held an equal empty list.
                itemState.setValue(EmptyList.INSTANCE);
                return Unit.INSTANCE;

            default:
                WindowShowStatus windowShowStatus = (WindowShowStatus) this.value;
                return windowShowStatus.getWindowType() + " checkStartTimeMinThreshold:false|todayFirstTryShowTime:"
                        + windowShowStatus.getTodayFirstTryShowTime();
        }
    }
}
