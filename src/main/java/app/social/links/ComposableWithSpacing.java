/*
 * Holds a modifier, a spacing value and an item list. When called with a composer, it renders
 * ListEntry.a with those three values and returns Unit.
 */
package app.social.links;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWithSpacing implements Function2 {
    public final Modifier content;
    public final float spacing;
    public final List items;

    /**
     * The size parameter is accepted but not kept in any field.
     */
    public ComposableWithSpacing(Modifier modifier, float spacing, List items, int size) {
        this.content = modifier;
        this.spacing = spacing;
        this.items = items;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();

        // These flags replace the integer passed in, which was only unboxed above.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        ListEntry.a(this.content, this.spacing, this.items, composer, changed);
        return Unit.INSTANCE;
    }
}
