/*
 * Five deferred actions chosen by kind. Kind 0 grants a reward through a RewardDialog, and kind 1
 * runs a wrapped callback. Kind 2 finishes a theme-selection activity. Kinds 3 and up format a
 * thumbnail URL or an entitlement id list as text. Negative kinds also reach the default branch,
 * so they too expect a List.
 */
package reward;


import app.download.EventAgent;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinSelectActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import java.util.List;

/**
 * Kinds 0 to 2 act and return Unit.INSTANCE. Kind 3 and any higher value return log strings.
 */
public final class RewardActionRunner implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object target;


    /**
     * Arguments are given target first and kind second.
     */
    public RewardActionRunner(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                final RewardDialog rewardDialog = (RewardDialog) this.target;
                // The event is logged before onResult runs, so it is recorded even if the callback
                // throws and dismissal never happens.
                EventAgent.logEvent("rewardAd_getReward", rewardDialog.analyticsParams);

                final kotlin.jvm.functions.Function1<Boolean, Unit> onResult = rewardDialog.onResult;
                if (onResult != null) {
                    onResult.invoke(Boolean.TRUE);
                }

                // Dismissal happens whether or not onResult was set.
                app.executor.BackgroundExecutor.dismiss(rewardDialog);

                yield Unit.INSTANCE;
            }
            case 1 -> {
                final kotlin.jvm.functions.Function0 payload = (kotlin.jvm.functions.Function0) this.target;
                payload.invoke();

                yield Unit.INSTANCE;
            }
            case 2 -> {
                // target must be a ThemeSkinSelectActivity; any other BaseCompatActivity fails
                // this cast.
                final BaseCompatActivity activity = (ThemeSkinSelectActivity) this.target;
                activity.finish();

                yield Unit.INSTANCE;
            }
            case 3 -> {
                final String url = (String) this.target;

                // A null url gives "load thumbnailUrl: null" rather than an exception.
                yield "load thumbnailUrl: " + url;
            }
            default -> {
                final List resolvedIds = (List) this.target;

                // The list's toString is used, so [a, b] gives "entitlementIds: [a, b]".
                yield "entitlementIds: " + resolvedIds;
            }
        };
    }
}
