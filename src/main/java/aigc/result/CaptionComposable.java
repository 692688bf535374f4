/*
 * Compose callback that draws AigcResultScreenKt.CaptionText for a stored string, passing its
 * saved flags through updateChangedFlags on every call.
 */
package aigc.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CaptionComposable implements Function2 {
    public final String text;
    public final int flags;

    public CaptionComposable(String text, int flags) {
        this.text = text;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the low bit before adjustment means stored flags of 6 become 6 | 1 = 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AigcResultScreenKt.CaptionText(this.text, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
