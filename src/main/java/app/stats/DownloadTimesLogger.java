/*
 * Builds download-count log text from a count captured at construction.
 */
package app.stats;

import app.format.EnumFormatter;

public final class DownloadTimesLogger implements kotlin.jvm.functions.Function0 {
    public final int times;

    public DownloadTimesLogger(int times) {
        this.times = times;
    }

    @Override
    public final Object invoke() {
        // The value passed is times plus one, so times 4 logs 5.
        return EnumFormatter.format(this.times + 1, "recordDownloadTimes: times: ");
    }
}
