/*
 * Puts four unrelated deferred actions behind one Function0, chosen by kind, and casts target and
 * argument to the types that branch expects. Kind 0 records a history click, calls
 * AppLauncher.openInstagramFrom with the history view's service and switches the wrapper to its
 * button. Kind 1 passes a PhotoEnhanceResult to a one-argument callback, and kind 2 calls a
 * two-argument callback. Every other kind, negative ones too, formats window-show data into text.
 * If kind and objects are mismatched, invoke fails with ClassCastException; construction accepts
 * any pairing.
 */
package floating.wrapper;

import app.core.AppLauncher;
import app.download.results.PhotoEnhanceResult;
import app.events.GuideType;
import app.floating.button.DownloadHistoryView;
import app.floating.model.ItemType;
import analytics.event.ShowTimeEventLog;

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus;
import com.android.now.windowcontrol.model.CustomIntervalDaysConfig;
import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.Unit;

public final class FloatingActionTask implements kotlin.jvm.functions.Function0 {

    /**
     * Selects the branch in invoke; 0, 1 and 2 have their own branches and every other value
     * shares the default.
     */
    public final int kind;

    /**
     * Receiver or callback for the action; its required type depends on kind.
     */
    public final Object target;

    /**
     * Extra input for the action; null is only usable for kinds that never dereference it.
     */
    public final Object argument;

    public FloatingActionTask(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                // target has to be a HistoryWrapper for this cast, although only FloatingWrapper's
                // switchTo is used afterwards.
                final FloatingWrapper floatingWrapper = (HistoryWrapper) target;
                final DownloadHistoryView downloadHistoryView = (DownloadHistoryView) argument;
                HistoryWrapper.trackHistoryClick("open_ins");
                AppLauncher.openInstagramFrom(downloadHistoryView.getService(), GuideType.FLOATING_HISTORY, null);
                // Runs only after the launch call returns, so an exception there leaves the
                // wrapper in its current item type.
                floatingWrapper.switchTo(ItemType.TYPE_BUTTON, true);

                yield Unit.INSTANCE;
            }
            case 1 -> {
                final kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) target;
                function1.invoke((PhotoEnhanceResult) argument);

                yield Unit.INSTANCE;
            }
            case 2 -> {
                final kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) target;
                // The second argument is always the string "purchase_retain_discount_off", built
                // with concat.
                function2.invoke((String) argument, "purchase_retain_".concat("discount_off"));

                yield Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here and yields log text instead of Unit.INSTANCE.
            default -> {
                final WindowShowStatus callRecord = (WindowShowStatus) target;
                final WindowShowConfig config = (WindowShowConfig) argument;
                final String s = callRecord.getWindowType();
                final CustomIntervalDaysConfig customIntervalDaysConfig = config.getCustomIntervalDaysConfig();
                final int showTimes = callRecord.getShowTimes();
                final long lastShowTime = callRecord.getLastShowTime();
                final StringBuilder sb = new StringBuilder();
                sb.append(s)
                        .append(" ")
                        .append("checkCustomIntervalDaysByNatural:true")
                        .append(",configDays:")
                        .append(customIntervalDaysConfig)
                        .append("|showTimes:")
                        .append(showTimes);

                // lastShowTime, its label and the builder are passed to ShowTimeEventLog.format,
                // and its return value becomes the result.
                yield ShowTimeEventLog.format(lastShowTime, "|lastShowTime:", sb);
            }
        };
    }
}
