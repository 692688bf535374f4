package floating.wrapper;

import androidx.compose.runtime.w1_2;

import app.download.EventAgent;
import app.hashing.StringJoiner;

import com.android.now.windowcontrol.WindowShowStatus;

import h40.d0_2;

import java.util.List;

/**
 * The return type depends on kind: d0_2.a, an Integer list size, or a joined string.
 */
public final class FloatingMiscAction implements w40.a_2 {

    public final int kind;

    public final Object target;


    /**
     * Target comes first and kind second, the reverse of FloatingActionTask's order.
     */
    public FloatingMiscAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                final HowToUseWrapper howToUseWrapper = (HowToUseWrapper) target;
                EventAgent.logEvent("floating_how_click_close", FloatingWrapper.buildAnalyticsBundle());
                // The close click is logged before the type is reset.
                howToUseWrapper.resetType();

                yield d0_2.a;
            }
            // Target must be a w1_2 whose value is a List. The result is that list's current size.
            case 1 -> ((List) ((w1_2) target).getValue()).size();
            default -> StringJoiner.joinStrings(((WindowShowStatus) target).getWindowType(), " checkDailyValidDurationMin:true|notConfigured");
        };
    }
}
