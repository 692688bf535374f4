/*
 * Zero-argument callback chosen by mode. Mode 0 only returns a fixed log message for the premium
 * early return. Any other mode launches LoginFreeCompleteTimesIncrementer.run on the application
 * scope and returns Unit without waiting.
 */
package app.advert;

import app.init2.AppScopeHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.welfare.LoginFreeCompleteTimesIncrementer;

import welfare.WelfareManager;

public final class StartupTask implements Function0 {
    public final int mode;

    public StartupTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return "realInit: is premium, return";
            default:
                WelfareManager welfareManager = WelfareManager.INSTANCE;
                // An empty context and CoroutineStart.DEFAULT mean the job runs on the app scope's
                // own context.
                kotlinx.coroutines.BuildersKt.launch(AppScopeHolder.INSTANCE.getAppScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> LoginFreeCompleteTimesIncrementer.INSTANCE.run(cont));
                return Unit.INSTANCE;
        }
    }
}
