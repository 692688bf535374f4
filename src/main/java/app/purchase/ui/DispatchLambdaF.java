package app.purchase.ui;

import android.content.Context;
import android.content.Intent;

import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsHistoryActivity;
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity;
import selnevia.instagram.video.downloader.photo.ui.startup.PageConfig;
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity;

/**
 * Runs one of several unrelated actions chosen by mode. The target must have the type that mode
 * casts to, or a ClassCastException is thrown. Modes 1, 2 and default return a String or a Long
 * instead of kotlin.Unit.INSTANCE.
 */
public final class DispatchLambdaF implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object target;

    public DispatchLambdaF(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    ((FestivalDiscountViewModel) this.target).showFestivalDiscount();
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                // This mode only produces a String from the owner id and runs no action.
                return "InsTimeline:: getTimelineByUser: ownerId: " + (String) this.target;
            case 2:
                {
                    app.status.DownloadStatus changedStatus = (app.status.DownloadStatus) this.target;
                    // Reads the shared status at call time, so the message shows the status as of
                    // this call.
                    app.status.DownloadStatus curStatus = app.state4.AdStateHolder.INSTANCE.getState();
                    return "StoryLoginHelperTT:: changedStatus: newStatus: " + changedStatus + ", curStatus: " + curStatus;
                }
            case 3:
                {
                    Context context = (CreditsPurchaseActivity) this.target;
                    // The activity itself serves as the Context, so no new-task flag is needed to
                    // start the history screen.
                    context.startActivity(new Intent(context, CreditsHistoryActivity.class));
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = ((welfare.ui.WelfareDialogViewModel) this.target).trialStateFlow;
                    // Hands a fresh, hidden NotificationClaimShow to the dialog's trial state flow.
                    app.welfare.data.NotificationClaimShow claimState = new app.welfare.data.NotificationClaimShow(false, null);
                    stateFlow.setValue(claimState);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    StartupActivity startupActivity = (StartupActivity) this.target;
                    PageConfig config = (PageConfig) startupActivity.pageConfig.getValue();

                    // Startup page delay in milliseconds; a missing or non-positive value means no delay.
                    final Number seconds = (config == null) ? null : config.getDelaySeconds();
                    final Number positiveSeconds = (seconds != null && seconds.intValue() > 0) ? seconds : null;
                    // Multiplying by 1000L makes the product a long, so large values do not
                    // overflow int. For example, 5 seconds gives 5000, and a Double of 2.7
                    // truncates to 2000.
                    final long delayMs = (positiveSeconds == null) ? 0L : positiveSeconds.intValue() * 1000L;

                    // Boxed to Long because the method returns Object.
                    return delayMs;
                }
        }
    }
}
