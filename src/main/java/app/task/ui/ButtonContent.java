/*
 * Captures the arguments of DialogActionsKt.CloseIcon so that composable can be called again with
 * the same size, padding, radius and click handler. invoke takes a Composer and an Integer, uses
 * only the Composer, and passes flags with its lowest bit set through updateChangedFlags.
 */
package app.task.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final float size;
    public final float padding;
    public final float radius;
    public final Function0 onClick;
    public final int flags;

    public ButtonContent(float f, float f2, float f3, Function0 function0, int i) {
        this.size = f;
        this.padding = f2;
        this.radius = f3;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function0 = (Composer) obj;
        ((Integer) obj2).getClass();
        Composer composer = function0;
        // For example, flags 6 becomes 7 before conversion.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 function02 = this.onClick;
        DialogActionsKt.CloseIcon(this.size, this.padding, this.radius, function02, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
