/*
 * Returns a fixed log message: the cache-clear failure text for kind 0 and the pause-play text for
 * any other kind.
 */
package app.core;

public final class CacheClearLogger implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public CacheClearLogger(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "CacheUtils::clearApplicationCache occurred exception";
            default:
                return "ZenroToActivityTT:: pausePlay: ";
        }
    }
}
