/*
 * Replays ComposeDialogs.CommonDialog with a captured modifier, string, Painter, click callback
 * and three-argument content lambda. It passes through both the caller's changed mask and a second
 * int.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledInputContent implements Function2<Composer, Integer, Unit> {
    public final kotlin.jvm.functions.Function3 $content;
    /**
     * The constructor's second int, passed to CommonDialog last and unchanged, without going
     * through updateChangedFlags.
     */
    public final int $flags;
    public final String $hint;
    public final androidx.compose.ui.graphics.painter.Painter $inputType;
    public final Modifier $modifier;
    public final Function0<Unit> $onClick;
    /**
     * The changed mask from the caller; bit 0 is forced on before updateChangedFlags, so a stored
     * 0 becomes 1.
     */
    public final int $$changed;

    public LabeledInputContent(Modifier modifier, String str, androidx.compose.ui.graphics.painter.Painter painter, Function0 function0, kotlin.jvm.functions.Function3 function3, int changedParam, int changedParam2) {
        this.$modifier = modifier;
        this.$hint = str;
        this.$inputType = painter;
        this.$onClick = function0;
        this.$content = function3;
        $$changed = changedParam;
        $flags = changedParam2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // The argument order follows the constructor: modifier, string, Painter, callback and
        // content, then the composer and the two ints.
        ComposeDialogs.INSTANCE.CommonDialog($modifier, $hint, $inputType, $onClick, $content, composer2, iUpdateChangedFlags, $flags);
        return Unit.INSTANCE;
    }
}
