package app.callback2;

import app.activity.ProductMgr;

import kotlin.Result;
import kotlin.ResultKt;

public final class CompletionCallback implements splash.SplashController.ExitListener {

    public final SplashScreenStrategy action;

    public CompletionCallback(SplashScreenStrategy action) {
        this.action = action;
    }

    @Override
    public final void onExit(splash.SplashViewHolder task) {
        // Any throwable from removing the splash view or launching is caught and only printed. If
        // the removal throws, the launch is skipped.
        SplashStrategy strategy = this.action;
        Result.Failure failure;
        try {
            task.view.remove();
            ProductMgr.launch(strategy.activity);
            failure = null;
        } catch (Throwable t) {
            failure = (Result.Failure) ResultKt.createFailure(t);
        }
        Throwable exception = failure != null ? failure.exception : null;
        if (exception != null) {
            exception.printStackTrace();
        }
    }
}
