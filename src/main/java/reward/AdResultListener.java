/*
 * Handles an ad load result. It logs the outcome, clears the owner's loading flag and refreshes
 * the owner's status. Then it calls handleRewardClick(false), but only when the owner is
 * initialized and this listener was built with shouldReload.
 */
package reward;

import kotlin.Unit;

import logging.AppLogger;

public final class AdResultListener implements kotlin.jvm.functions.Function1 {

    public final RewardStatusHelper owner;

    public final boolean shouldReload;


    public AdResultListener(final RewardStatusHelper owner, final boolean shouldReload) {
        this.owner = owner;
        this.shouldReload = shouldReload;
    }

    @Override
    public Object invoke(final Object result) {
        final boolean isLoadSuccess = (Boolean) result;

        AppLogger.logger.log(new AdListenerLogMessage(isLoadSuccess));

        // loading is cleared before refreshStatus runs, and this happens for failed loads too.
        this.owner.loading = false;
        this.owner.refreshStatus();

        if (this.owner.initialized && this.shouldReload) {
            this.owner.handleRewardClick(false);
        }
        return Unit.INSTANCE;
    }
}
