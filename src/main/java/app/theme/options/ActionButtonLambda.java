/*
 * Holds the arguments for ThemePickerKt.ActionButton so they can be replayed later through a
 * two-argument function that receives a Composer and an Integer; the stored text, icon, flag and
 * click handler are forwarded unchanged.
 */
package app.theme.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import graphics.IconPainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final IconPainter $checkedIcon;
    public final boolean $hasCheckedIcon;
    public final Function0 $onClick;
    public final String $text;

    /**
     * The trailing int is accepted but never stored, so it has no effect on the later call.
     */
    public ActionButtonLambda(String str, IconPainter painter, boolean hasCheckedIcon, Function0 function0, int i) {
        this.$text = str;
        this.$checkedIcon = painter;
        this.$hasCheckedIcon = hasCheckedIcon;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only dereferenced by getClass(), so a null throws; its value is
        // ignored and the changed flags always come from updateChangedFlags(1).
        ThemePickerKt.ActionButton(this.$text, this.$checkedIcon, this.$hasCheckedIcon, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
