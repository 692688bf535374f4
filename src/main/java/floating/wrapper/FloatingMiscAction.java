package floating.wrapper;

import androidx.compose.runtime.MutableState;

import app.download.EventAgent;
import app.hashing.StringJoiner;

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus;

import kotlin.Unit;

import java.util.List;

/**
 * The return type depends on kind: Unit.INSTANCE, an Integer list size, or a joined string.
 */
public final class FloatingMiscAction implements kotlin.jvm.functions.Function0 {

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

                yield Unit.INSTANCE;
            }
            // Target must be a MutableState whose value is a List. The result is that list's current size.
            case 1 -> ((List) ((MutableState) target).getValue()).size();
            default -> StringJoiner.joinStrings(((WindowShowStatus) target).getWindowType(), " checkDailyValidDurationMin:true|notConfigured");
        };
    }
}
