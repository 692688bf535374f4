/*
 * Builds a log line for a parsed duration, giving it both in milliseconds and in whole seconds,
 * followed by the oe value it came from.
 */
package app.parse;

import app.state3.LogTextBuilder;

import kotlin.jvm.functions.Function0;

public final class DurationLogger implements Function0 {
    public final long durationMs;
    public final String oeParam;

    public DurationLogger(long durationMs, String oeParam) {
        this.durationMs = durationMs;
        this.oeParam = oeParam;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long duration = this.durationMs;
        // Integer division truncates, so 1999 ms gives 1 s and 999 ms gives 0 s.
        long seconds = duration / 1000;
        StringBuilder sb = LogTextBuilder.start(duration, "FHDManager: Parsed valid duration: ", "ms (");
        sb.append(seconds);
        sb.append("s) from oe=");
        sb.append(this.oeParam);
        return sb.toString();
    }
}
