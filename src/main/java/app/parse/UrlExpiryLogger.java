package app.parse;

import app.state3.LogTextBuilder;

import w40.a_2;

public final class UrlExpiryLogger implements a_2 {
    public final long currentTime;
    public final long expireTime;

    /**
     * Both are longs in the order expireTime, currentTime. Swapping them compiles but reverses the
     * logged values.
     */
    public UrlExpiryLogger(long expireTime, long currentTime) {
        this.expireTime = expireTime;
        this.currentTime = currentTime;
    }

    @Override // w40.a_2
    public final Object invoke() {
        StringBuilder sb = LogTextBuilder.start(this.expireTime, "FHDManager: URL already expired. expireTime: ", ", currentTime: ");
        sb.append(this.currentTime);
        return sb.toString();
    }
}
