/*
 * Kind 0 gives an await-error message. Any other kind reads the remote boolean
 * enable_fcm_for_big_query from FeatureFlags at call time, so later flag updates are picked up.
 */
package analytics.realtime;

import app.core.RemoteConfig;

import app.instance.FeatureFlags;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RemoteFlagTask implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public RemoteFlagTask(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "refererCountDownLatch await error";
            default:
                MutableStateFlow configState = RemoteConfig.configState;
                return FeatureFlags.getInstance().getBoolean("enable_fcm_for_big_query");
        }
    }
}
