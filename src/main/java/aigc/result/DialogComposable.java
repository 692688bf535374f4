/*
 * Compose callback that renders AigcResultScreenKt.ResultBody from three stored strings, an
 * enabled flag, and confirm and cancel callbacks. The constructor fixes all six values, and invoke
 * passes them in the constructor's order, followed by the Composer and flags derived from the
 * constant 1.
 */
package aigc.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final String message;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    /**
     * Title, subtitle and message are all plain strings, so swapping two of them here still
     * compiles but swaps them in the ResultBody call; the trailing changed argument is not stored.
     */
    public DialogComposable(String title, String subtitle, String message, boolean enabled, Function0 onConfirm, Function0 onCancel, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AigcResultScreenKt.ResultBody(
            this.title,
            this.subtitle,
            this.message,
            this.enabled,
            this.onConfirm,
            this.onCancel,
            composer,
            changedFlags
        );
        return Unit.INSTANCE;
    }
}
