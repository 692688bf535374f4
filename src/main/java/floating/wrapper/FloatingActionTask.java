package floating.wrapper;

import app.core.AppLauncher;
import app.download.results.PhotoEnhanceResult;
import app.events.GuideType;
import app.floating.button.DownloadHistoryView;
import app.floating.model.ItemType;
import analytics.event.ShowTimeEventLog;

import com.android.now.windowcontrol.WindowShowStatus;
import com.android.now.windowcontrol.model.CustomIntervalDaysConfig;
import com.android.now.windowcontrol.model.WindowShowConfig;

import h40.d0_2;

/**
 * Runs one of several fixed actions chosen by kind. Target and argument are cast differently for
 * each kind, so a mismatched pair throws ClassCastException when invoked.
 */
public final class FloatingActionTask implements w40.a_2 {

    public final int kind;

    public final Object target;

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
                // Target must be a HistoryWrapper, even though only its FloatingWrapper side is
                // used afterwards.
                final FloatingWrapper floatingWrapper = (HistoryWrapper) target;
                final DownloadHistoryView downloadHistoryView = (DownloadHistoryView) argument;
                HistoryWrapper.trackHistoryClick("open_ins");
                AppLauncher.openInstagramFrom(downloadHistoryView.getService(), GuideType.FLOATING_HISTORY, null);
                floatingWrapper.setStatus(ItemType.TYPE_BUTTON, true);

                yield d0_2.a;
            }
            case 1 -> {
                final w40.l_2 function1 = (w40.l_2) target;
                function1.invoke((PhotoEnhanceResult) argument);

                yield d0_2.a;
            }
            case 2 -> {
                final w40.p_2 function2 = (w40.p_2) target;
                // The second argument is the fixed string "purchase_retain_discount_off".
                function2.invoke((String) argument, "purchase_retain_".concat("discount_off"));

                yield d0_2.a;
            }
            // Any kind other than 0, 1 or 2 lands here and yields log text instead of d0_2.a.
            default -> {
                final WindowShowStatus callRecord = (WindowShowStatus) target;
                final WindowShowConfig config = (WindowShowConfig) argument;
                final String s = callRecord.getWindowType();
                final CustomIntervalDaysConfig customIntervalDaysConfig = config.getCustomIntervalDaysConfig();
                final int showTimes = callRecord.getShowTimes();
                final long lastShowTime = callRecord.getLastShowTime();
                final StringBuilder sb = new StringBuilder();
                // Builds e.g. "<windowType>
                // checkCustomIntervalDaysByNatural:true,configDays:<config>|showTimes:3". A null
                // config appends "null".
                sb.append(s)
                        .append(" ")
                        .append("checkCustomIntervalDaysByNatural:true")
                        .append(",configDays:")
                        .append(customIntervalDaysConfig)
                        .append("|showTimes:")
                        .append(showTimes);

                // lastShowTime is passed to ShowTimeEventLog.format together with the
                // "|lastShowTime:" label and the builder above.
                yield ShowTimeEventLog.format(lastShowTime, "|lastShowTime:", sb);
            }
        };
    }
}
