/*
 * Builds a log line for an expired URL with its expiry time and current time. Both are printed as
 * raw longs with no unit conversion.
 */
package app.parse;

import app.state3.LogTextBuilder;

import kotlin.jvm.functions.Function0;

public final class UrlExpiryLogger implements Function0 {
    public final long currentTime;
    public final long expireTime;

    public UrlExpiryLogger(long expireTime, long currentTime) {
        this.expireTime = expireTime;
        this.currentTime = currentTime;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = LogTextBuilder.start(this.expireTime, "FHDManager: URL already expired. expireTime: ", ", currentTime: ");
        sb.append(this.currentTime);
        return sb.toString();
    }
}
