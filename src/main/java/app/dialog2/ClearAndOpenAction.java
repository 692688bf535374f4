/*
 * A no-argument callback that clears the pending request on a MainViewModel and then, if an origin
 * URL is known, logs it and deletes its tasks. It deletes them in two ways: through a coroutine on
 * the app scope, and directly for any task found by URL at once. Both objects are captured at
 * construction, and the work runs on each invoke.
 */
package app.dialog2;

import app.download3.DownloadManager;
import app.download4.DownloadTask;
import app.init2.AppScopeHolder;
import app.main.MainViewModel;
import app.ui.actions.DeleteTaskByUrlAction;
import app.ui.actions.LogActions;
import app.web.UrlRequest;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClearAndOpenAction implements Function0<Unit> {
    public final MainViewModel $analytics;
    public final AppState $license;

    public ClearAndOpenAction(MainViewModel mainViewModel, AppState appState) {
        this.$analytics = mainViewModel;
        this.$license = appState;
    }

    @Override
    public final Unit invoke() {
        // Cleared first, so the pending request is gone even when originUrl is null and nothing
        // else runs.
        this.$analytics.pendingRequest.setValue(null);
        kotlin.Lazy logActionsLazy = LogActions.lazyLogger;
        String str = $license.originUrl;
        if (str != null) {
            LogActions.logger().log(new UrlRequest(str, 1));
            // Deletion by URL is launched on the app scope with the default start, and the lookup
            // below does not wait for it to finish.
            kotlinx.coroutines.BuildersKt.launch(AppScopeHolder.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteTaskByUrlAction(str, null));
            DownloadTask downloadTask = LogActions.findTaskByUrl(str);
            if (downloadTask != null) {
                kotlin.Lazy downloadManagerLazy = DownloadManager.lazyFlowScope;
                // Runs only when the lookup finds a task for the URL; a null result skips this
                // direct deletion.
                DownloadManager.deleteTask(downloadTask, true);
            }
        }
        return Unit.INSTANCE;
    }
}
