/*
 * Supplies values by kind. Kind 0 returns a CloudApiSigner, and kind 1 returns the remote string
 * batch_back_native_int_ad_config, defaulting to empty. Kind 3 runs a reset-and-launch step, and
 * every other kind, 2 included, returns a skip message.
 */
package analytics.realtime;

import app.core.RemoteConfig;

import app.init2.AppScopeHolder;

import app.init2.TaskStackChecker;

import app.skin.AppDispatchers;

import app.skin.ClearSkinLambda;

import cloudapi.CloudApiSignConfig;

import cloudapi.CloudApiSigner;

import kotlin.Unit;

public final class InitTask implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public InitTask(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new CloudApiSigner(new CloudApiSignConfig("YOUR_API_SECRET"));
            case 1:
                return RemoteConfig.getString("batch_back_native_int_ad_config", "");
            case 3:
                // Marks the task stack state inactive first, then launches a ClearSkinLambda
                // coroutine in the app scope with default start. The work therefore runs
                // asynchronously and invoke returns Unit at once.
                TaskStackChecker.activeState.setValue(Boolean.FALSE);
                AppDispatchers appDispatchers = AppDispatchers.INSTANCE;
                kotlinx.coroutines.BuildersKt.launch(AppScopeHolder.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearSkinLambda(2, null));
                return Unit.INSTANCE;
            default:
                return "activity not usable, skip attach";
        }
    }

    /**
     * Behaves like the int constructor; the object argument is not stored.
     */
    public InitTask(Object obj, int i) {
        this.kind = i;
    }
}
