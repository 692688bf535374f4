/*
 * Kind 0 returns the value of a ChannelHandle's cache directory provider; any other kind builds a
 * log line naming a VideoEffect through its toString.
 */
package analytics.realtime;

import app.download.results.VideoEffect;

public final class EffectSnapshotTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public EffectSnapshotTask(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ChannelHandle) this.arg).cacheDirProvider.invoke();
            default:
                return "buildEffectAndUse: " + ((VideoEffect) this.arg);
        }
    }
}
