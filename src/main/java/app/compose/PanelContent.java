/*
 * Function2 that calls q3_2.a with the enabled flag, click handler, modifier and shape captured at
 * construction, plus the Composer it receives.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.components.f_2;

public final class PanelContent implements Function2 {
    public final boolean enabled;
    public final Function1 onClick;
    public final Modifier modifier;
    public final f_2 shape;

    public PanelContent(boolean enabled, Function1 onClick, Modifier modifier, f_2 shape, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The flags are derived from a constant, so they are identical on every invocation no
        // matter what was captured.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3121);
        q3_2.a(this.enabled, this.onClick, modifier, shape, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
