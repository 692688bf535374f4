/*
 * Function2 that calls k7_2.a again with the content, color, state, animation and shape captured
 * at construction, plus the Composer it receives; the second argument is not read.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.components.f_2;
import z.b_2;

public final class ContentRecomposer implements Function2 {
    public final Function0 content;
    public final long color;
    public final d7_2 state;
    public final b_2 animation;
    public final f_2 shape;
    public final int changed;

    public ContentRecomposer(Function0 content, long color, d7_2 state, b_2 animation, f_2 shape, int changed) {
        this.content = content;
        this.color = color;
        this.state = state;
        this.animation = animation;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Bit 0 is set on the stored changed value before updateChangedFlags transforms it, and
        // the result becomes k7_2.a's flags argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        k7_2.a(content, this.color, state, animation, shape, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
