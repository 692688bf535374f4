/*
 * Handles three unrelated jobs picked by mode. It formats a WebView load-error log line, moves a
 * pager back one page in a coroutine, or formats a log line about a window's custom interval-day
 * check. Both Object fields are cast per mode, so callers must pass source and request in the
 * types that mode expects, or invoke throws ClassCastException.
 */
package app.ui.handlers;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus;
import com.android.now.windowcontrol.model.WindowShowConfig;

import androidx.compose.foundation.pager.PagerState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import app.theme.preview.PagerScrollPrevious;

public final class BrowserWindowLogMessage implements Function0 {
    public final int mode;

    public final Object source;
    public final Object request;

    public BrowserWindowLogMessage(int mode, Object source, Object request) {
        this.mode = mode;
        this.source = source;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                WebResourceError webResourceError = (WebResourceError) this.source;
                WebResourceRequest webResourceRequest = (WebResourceRequest) this.request;
                // Error and request may each be null, and each missing part prints as "null". For
                // example, with both absent the text reads "onReceivedError: null(null)[null]".
                CharSequence description = webResourceError != null ? webResourceError.getDescription() : null;
                Integer errorCode = webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null;
                Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                return "BrowserTT:: onReceivedError: " + description + "(" + errorCode + ")[" + url + "]";

            case 1:
                PagerState pageController = (PagerState) this.source;
                CoroutineScope coroutineScope = (CoroutineScope) this.request;
                // On page 0 there is no previous page, so nothing is launched and Unit is returned
                // at once.
                if (pageController.getCurrentPage() > 0) {
                    // The scroll runs in the given scope with default start. It begins without
                    // this call waiting for it and is cancelled along with that scope.
                    BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, continuation) -> new PagerScrollPrevious(pageController).run(continuation));
                }
                return Unit.INSTANCE;

            default:
                WindowShowStatus windowShowStatus = (WindowShowStatus) this.source;
                WindowShowConfig windowShowConfig = (WindowShowConfig) this.request;
                // Combines the status's window type, show days and try count with the config's
                // custom interval setting.
                return windowShowStatus.getWindowType() + " checkCustomIntervalDaysByCount:true,showDays:" + windowShowStatus.getShowDays()
                        + "|tryShowTimes:" + windowShowStatus.getTryShowDays() + "|configDays:" + windowShowConfig.getCustomIntervalDaysConfig();
        }
    }
}
