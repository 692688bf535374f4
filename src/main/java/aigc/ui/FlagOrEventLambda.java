/*
 * One-argument callback that ignores its argument. Kind 0 does nothing, and every other kind shows
 * the event_expired string as a toast; both paths return Unit.
 */
package aigc.ui;

import app.toast.ToastHelper;
import instagram.video.downloader.story.saver.ig.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagOrEventLambda implements Function1<Object, Unit> {
    private final int kind;

    public FlagOrEventLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object o) {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                ToastHelper.showResText(R.string.event_expired);
                return Unit.INSTANCE;
        }
    }
}
