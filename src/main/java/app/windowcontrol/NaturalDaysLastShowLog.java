/*
 * Builds a log line only when invoked, for the natural-days check. It holds the window type, check
 * flag, configured days, last show time and the caller's range.
 */
package app.windowcontrol;


import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus;
import com.android.now.windowcontrol.model.CustomIntervalDaysConfig;
import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.jvm.functions.Function0;

public final class NaturalDaysLastShowLog implements Function0 {
    public final WindowShowStatus $status;
    public final int $range;
    public final WindowShowConfig $config;
    public final boolean $checkEnabled;

    public NaturalDaysLastShowLog(int range, WindowShowStatus windowShowStatus, WindowShowConfig windowShowConfig, boolean checkEnabled) {
        this.$status = windowShowStatus;
        this.$checkEnabled = checkEnabled;
        this.$config = windowShowConfig;
        this.$range = range;
    }

    @Override
    public final Object invoke() {
        WindowShowStatus windowShowStatus = this.$status;
        String windowType = windowShowStatus.getWindowType();
        CustomIntervalDaysConfig customIntervalDaysConfig = this.$config.getCustomIntervalDaysConfig();
        // The last show time is appended as a raw number, with no formatting.
        long lastShowTime = windowShowStatus.getLastShowTime();
        StringBuilder builder = new StringBuilder();
        builder.append(windowType);
        builder.append(" checkCustomIntervalDaysByNatural:");
        builder.append(this.$checkEnabled);
        builder.append(",configDays:");
        builder.append(customIntervalDaysConfig);
        // The chained appends produce "|lastShowTime:", then the number, then "|currentRange:".
        builder.append("|lastShowTime:").append(lastShowTime).append("|currentRange:");
        builder.append(this.$range);
        return builder.toString();
    }
}
