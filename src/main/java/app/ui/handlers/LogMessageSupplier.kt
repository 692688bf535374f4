/*
 * Builds a log message lazily: the constructor used picks a kind, and invoke turns the stored
 * objects into text only when called. Kind 0 reports which batch-download tabs are non-empty, and
 * kind 1 reports a window's show-day check through AnalyticsEvent.logEvent.
 */
package app.ui.handlers

import analytics.event.AnalyticsEvent
import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus
import com.android.now.windowcontrol.model.WindowShowConfig
import kotlin.jvm.internal.Ref

class LogMessageSupplier : () -> Any {
    /**
     * Picks the branch in invoke: the window constructor sets 1, the BooleanRef constructor sets
     * 0, and any value other than 0 takes the window branch.
     */
    private val kind: Int
    private val flag: Boolean
    /**
     * first and second hold different types for each kind and are cast back in invoke, so they
     * must match the kind set beside them.
     */
    private val first: Any
    private val second: Any

    constructor(status: WindowShowStatus, config: WindowShowConfig, flag: Boolean) {
        this.kind = 1
        this.first = status
        this.flag = flag
        this.second = config
    }

    constructor(flag: Boolean, first: Ref.BooleanRef, second: Ref.BooleanRef) {
        this.kind = 0
        this.flag = flag
        this.first = first
        this.second = second
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val first = this.first as Ref.BooleanRef
                val second = this.second as Ref.BooleanRef
                // Here flag reports the post tab; first.element and second.element report the reels and tag
                // tabs.
                return "BrowserTT, updateBatchDownloadStatus: postTabIsNotEmpty: " + flag + ", reelsTabIsNotEmpty: " + first.element + ", tagTabIsNotEmpty: " + second.element
            }
            else -> {
                val status = this.first as WindowShowStatus
                val config = this.second as WindowShowConfig
                val windowType = status.windowType
                val configShowDays = config.showDays
                // The result is whatever logEvent returns for the show days, the label and this
                // builder.
                return AnalyticsEvent.logEvent(
                    status.showDays,
                    "|showDays:",
                    StringBuilder().append(windowType).append(" checkShowDays:").append(flag)
                        .append(",ConfigShowDays:").append(configShowDays)
                )
            }
        }
    }
}
