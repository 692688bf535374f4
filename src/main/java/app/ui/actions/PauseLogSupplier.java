/*
 * Supplies pause-related log text or a callback call on demand, chosen by kind. The text covers a
 * paused download task's id, state and progress, an HTTP error status from a web response, or an
 * audio id for parseAudio. Any other kind invokes a stored one-argument callback with 2.
 */
package app.ui.actions;

import android.webkit.WebResourceResponse;

import com.synerix.android.downloader.downloading.data.LoadingTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import strings.StringFormatter;

public final class PauseLogSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public PauseLogSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoadingTask task = (LoadingTask) this.target;
                // The fields are joined with "|" in parentheses. The task must be non-null because
                // its getters are called directly.
                return "pause: task=(" + task.getTaskId() + "|" + task.getLoadingState() + "|" + task.getDownloadProgress() + ")";
            case 1:
                WebResourceResponse webResourceResponse = (WebResourceResponse) this.target;
                // A null response prints as "null". Otherwise the status code is boxed and
                // printed.
                return "BrowserTT:: onReceivedHttpError: errorResponse: " + (webResourceResponse != null ? Integer.valueOf(webResourceResponse.getStatusCode()) : null);
            case 2:
                // The cookie part is always the literal text "null", not a looked-up value.
                return StringFormatter.concat("parseAudio: audioId: ", (String) this.target, ", cookie: null");
            default:
                ((Function1) this.target).invoke(2);
                return Unit.INSTANCE;
        }
    }
}
