/*
 * Builds a log line only when invoked, for the custom interval-times check. It holds the window
 * type, check flag, show times, try-show times and configured times.
 */
package app.windowcontrol;

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus;
import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.jvm.functions.Function0;

public final class CustomIntervalTimesLog implements Function0 {
    public final int $tryShowTimes;
    public final WindowShowStatus $status;
    public final WindowShowConfig $config;
    public final boolean $checkEnabled;

    /**
     * tryShowTimes comes from the caller, not from the status, so the logged count is whatever was
     * passed in.
     */
    public CustomIntervalTimesLog(int tryShowTimes, WindowShowStatus windowShowStatus, WindowShowConfig windowShowConfig, boolean checkEnabled) {
        this.$tryShowTimes = tryShowTimes;
        this.$status = windowShowStatus;
        this.$checkEnabled = checkEnabled;
        this.$config = windowShowConfig;
    }

    @Override
    public final Object invoke() {
        WindowShowStatus windowShowStatus = this.$status;
        return windowShowStatus.getWindowType() + " checkCustomIntervalTimes:" + this.$checkEnabled + ",showTimes:" + windowShowStatus.getShowTimes() + "|tryShowTimes:" + this.$tryShowTimes + "|configTimes:" + this.$config.getCustomIntervalTimes();
    }
}
