/*
 * Builds a log line only when invoked, for a failed count-based day-interval check. It holds the
 * window type, show days, try-show days and configured interval, with false written as fixed text.
 */
package app.windowcontrol;

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus;
import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.jvm.functions.Function0;

public final class CountDaysFalseLog implements Function0 {
    public final WindowShowStatus $status;
    public final WindowShowConfig $config;

    public CountDaysFalseLog(WindowShowStatus windowShowStatus, WindowShowConfig windowShowConfig) {
        this.$status = windowShowStatus;
        this.$config = windowShowConfig;
    }

    @Override
    public final Object invoke() {
        WindowShowStatus windowShowStatus = this.$status;
        // The value labelled tryShowTimes is read from getTryShowDays.
        return windowShowStatus.getWindowType() + " checkCustomIntervalDaysByCount:false,showDays:" + windowShowStatus.getShowDays() + "|tryShowTimes:" + windowShowStatus.getTryShowDays() + "|configDays:" + this.$config.getCustomIntervalDaysConfig();
    }
}
