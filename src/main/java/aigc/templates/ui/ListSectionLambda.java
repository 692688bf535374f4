/*
 * Mirrors ListContentLambda field for field. It captures an item list, enabled and expanded flags
 * and two callbacks, and on each invoke draws AllTemplatePage with them and updateChangedFlags(1).
 */
package aigc.templates.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListSectionLambda implements Function2 {
    public final List items;
    public final boolean enabled;
    public final boolean expanded;
    public final Function1 onItemClick;
    public final Function0 onHeaderClick;

    public ListSectionLambda(List items, boolean enabled, boolean expanded, Function0 onHeaderClick, Function1 onItemClick, int mask) {
        this.items = items;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onHeaderClick = onHeaderClick;
        this.onItemClick = onItemClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer or the cast throws ClassCastException; the second
        // argument is never read.
        Composer composer = (Composer) composerArg;
        int n = 1;
        AllTemplateScreenKt.AllTemplatePage(this.items, this.enabled, this.expanded, this.onHeaderClick, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(n));
        return Unit.INSTANCE;
    }
}
