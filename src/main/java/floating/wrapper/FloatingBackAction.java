/*
 * Wraps four deferred actions in one Function0, chosen by kind. Kind 0 logs a back click on the
 * how-to-use screen, resets the wrapper's type and calls goBack on its service2. Kinds 1 and 2
 * format retry counts from a download task or a browser activity. Every other kind, negative
 * values included, runs target as a nested callback.
 */
package floating.wrapper;

import androidx.compose.runtime.e2_2;

import app.download.EventAgent;
import app.download4.DownloadTask;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

/**
 * Kinds 1 and 2 return log text. Kind 0 and any value above 2 return Unit.INSTANCE.
 */
public final class FloatingBackAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object target;


    /**
     * Arguments are given target first and kind second, unlike FloatingActionTask, which takes
     * kind first.
     */
    public FloatingBackAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                final HowToUseWrapper howToUseWrapper = (HowToUseWrapper) target;
                EventAgent.logEvent("floating_how_click_back", FloatingWrapper.buildAnalyticsBundle());
                // The type is reset before goBack, so navigation sees the cleared state.
                howToUseWrapper.resetType();
                howToUseWrapper.service2.goBack();

                yield Unit.INSTANCE;
            }
            case 1 -> {
                final DownloadTask task = (DownloadTask) target;

                // Only retryCount is read from the task; text.EnumFormatter combines it with the
                // label.
                yield text.EnumFormatter.format(task.retryCount, "DownloaderService::update task task not null:progress:");
            }
            case 2 -> {
                final BrowserActivity activity = (BrowserActivity) target;

                // The activity's retryTimes and two labels are passed on, and the call's return
                // value is the result unchanged.
                yield e2_2.a(activity.retryTimes, "BrowserTT:: onReceivedError: retryTimes=", ", retry");
            }
            // Any kind above 2 runs target as a kotlin.jvm.functions.Function0, so target must not be null.
            default -> {
                final kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) target;
                action.invoke();

                yield Unit.INSTANCE;
            }
        };
    }
}
