/*
 * Builds a log line only when invoked, for a failed natural-days check. It holds the window type,
 * configured days, show times and the range given by the caller.
 */
package app.windowcontrol;

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus;
import com.android.now.windowcontrol.model.CustomIntervalDaysConfig;
import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.jvm.functions.Function0;

public final class NaturalDaysConfigLog implements Function0 {
    public final WindowShowStatus $status;
    public final WindowShowConfig $config;
    public final int $range;

    public NaturalDaysConfigLog(int range, WindowShowStatus windowShowStatus, WindowShowConfig windowShowConfig) {
        this.$status = windowShowStatus;
        this.$config = windowShowConfig;
        this.$range = range;
    }

    @Override
    public final Object invoke() {
        WindowShowStatus windowShowStatus = this.$status;
        String windowType = windowShowStatus.getWindowType();
        CustomIntervalDaysConfig customIntervalDaysConfig = this.$config.getCustomIntervalDaysConfig();
        int showTimes = windowShowStatus.getShowTimes();
        StringBuilder builder = new StringBuilder();
        builder.append(windowType);
        // Here false is fixed text, whereas NaturalDaysLastShowLog prints the flag the caller
        // passes.
        builder.append(" checkCustomIntervalDaysByNatural:false,configDays:");
        // append(Object) goes through String.valueOf, so a null config prints "null".
        builder.append(customIntervalDaysConfig);
        builder.append("|showTimes:");
        builder.append(showTimes);
        builder.append("|currentRange:");
        // The range is printed as passed in and is not read from the status or the config.
        builder.append(this.$range);
        return builder.toString();
    }
}
