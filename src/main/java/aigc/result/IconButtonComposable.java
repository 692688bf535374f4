/*
 * Compose callback that renders AigcResultScreenKt.ShareButton with a stored modifier and click
 * action. On every invoke it sets the low bit of the stored flags and passes the result through
 * updateChangedFlags.
 */
package aigc.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonComposable implements Function2 {

    public IconButtonComposable(int flags, Modifier modifier, Function0 onClick) {
        this.action = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }


    public final int flags;
    public final Function0 action;
    public final Modifier modifier;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, stored flags of 48 give 48 | 1 = 49 before updateChangedFlags, while odd
        // flags such as 7 stay 7.
        AigcResultScreenKt.ShareButton(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                                       composer,
                                       this.modifier,
                                       this.action
        );
        return Unit.INSTANCE;
    }
}
