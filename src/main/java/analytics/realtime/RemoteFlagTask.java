package analytics.realtime;

import app.core.RemoteConfig;

import app.instance.FeatureFlags;

import u70.o1_2;

public final class RemoteFlagTask implements w40.a_2 {
    public final int kind;

    public RemoteFlagTask(int i) {
        this.kind = i;
    }

    @Override // w40.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "refererCountDownLatch await error";
            default:
                o1_2 configState = RemoteConfig.configState;
                // This returns a boxed Boolean, while kind 0 returns fixed text.
                return FeatureFlags.getInstance().getBoolean("enable_fcm_for_big_query");
        }
    }
}
