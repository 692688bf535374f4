/*
 * Builds a log line only when invoked, for the count-based day-interval check. It holds the window
 * type, check flag, show days, try-show days and configured interval.
 */
package app.windowcontrol;


import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus;
import com.android.now.windowcontrol.model.CustomIntervalDaysConfig;
import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.jvm.functions.Function0;

public final class CountDaysLog implements Function0 {
    public final WindowShowStatus $status;
    public final boolean $checkEnabled;
    public final WindowShowConfig $config;

    public CountDaysLog(WindowShowStatus windowShowStatus, WindowShowConfig windowShowConfig, boolean checkEnabled) {
        this.$status = windowShowStatus;
        this.$checkEnabled = checkEnabled;
        this.$config = windowShowConfig;
    }

    @Override
    public final Object invoke() {
        WindowShowStatus windowShowStatus = this.$status;
        String windowType = windowShowStatus.getWindowType();
        long showDays = windowShowStatus.getShowDays();
        long tryShowDays = windowShowStatus.getTryShowDays();
        CustomIntervalDaysConfig customIntervalDaysConfig = this.$config.getCustomIntervalDaysConfig();
        StringBuilder builder = new StringBuilder();
        builder.append(windowType);
        builder.append(" checkCustomIntervalDaysByCount:");
        // The flag prints as true or false.
        builder.append(this.$checkEnabled);
        builder.append(",showDays:");
        builder.append(showDays);
        builder.append("|tryShowDays:").append(tryShowDays).append("|configDays:");
        // The config is appended through String.valueOf, so a null config prints as "null". An
        // example line is "T
        // checkCustomIntervalDaysByCount:true,showDays:3|tryShowDays:5|configDays:" followed by
        // the config's text.
        builder.append(customIntervalDaysConfig);
        return builder.toString();
    }
}
