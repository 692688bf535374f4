/*
 * Binds a selected index, a list of entries and a selection callback so that Compose can redraw
 * the template tab row by invoking this with a composer. invoke hands all three to TemplateTabRow
 * together with the updateChangedFlags(1) result and never reads its own second argument.
 */
package aigc.templates.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * The constructor takes index first, but TemplateTabRow gets the index, then the RecomposeScopeImplKt.updateChangedFlags value,
 * then the composer.
 */
public final class IndexedContentLambda implements Function2 {
    public final List entries;
    public final int index;
    public final Function1 onSelect;

    /**
     * The list is stored by reference, not copied, so changes the caller makes to it after
     * construction are visible to TemplateTabRow.
     */
    public IndexedContentLambda(int index, int mask, List entries, Function1 onSelect) {
        this.entries = entries;
        this.index = index;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        List entries = this.entries;
        Function1 onSelect = this.onSelect;
        Composer composer = (Composer) composerArg;
        int n = this.index;
        int n2 = 1;
        AllTemplateScreenKt.TemplateTabRow(n, RecomposeScopeImplKt.updateChangedFlags(n2), composer, entries, onSelect);
        return Unit.INSTANCE;
    }
}
