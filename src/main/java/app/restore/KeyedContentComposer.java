/*
 * Restart lambda for KeyedStateHolder.provideContent that replays the captured key, content and
 * changed flags on the same holder.
 */
package app.restore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.LayoutModifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class KeyedContentComposer implements Function2 {
    public final KeyedStateHolder state;
    public final Object key;
    public final LayoutModifier content;
    public final int changed;

    public KeyedContentComposer(KeyedStateHolder registryejector, Object obj, LayoutModifier function2, int i) {
        this.state = registryejector;
        this.key = obj;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before updateChangedFlags; for example, changed = 6 becomes 7, and 7
        // stays 7.
        this.state.provideContent(this.key, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
