/*
 * Holds the inputs of one template page (an item list, two flags, and header and item click
 * callbacks) and draws AllTemplatePage with them whenever Compose calls it with a composer. The
 * constructor takes onHeaderClick before onItemClick, and AllTemplatePage receives them in that
 * same order, while the fields are declared the other way round.
 */
package aigc.templates.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final boolean enabled;
    public final boolean expanded;
    public final Function1 onItemClick;
    public final Function0 onHeaderClick;

    /**
     * ListSectionLambda feeds the same five values to AllTemplatePage, so both classes produce the
     * same call for the same inputs.
     */
    public ListContentLambda(List items, boolean enabled, boolean expanded, Function0 onHeaderClick, Function1 onItemClick, int mask) {
        this.items = items;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onHeaderClick = onHeaderClick;
        this.onItemClick = onItemClick;
    }

    /**
     * The second argument is ignored and 1 goes through RecomposeScopeImplKt.updateChangedFlags instead. A first argument that is
     * not a Composer throws ClassCastException.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 1;
        AllTemplateScreenKt.AllTemplatePage(this.items, this.enabled, this.expanded, this.onHeaderClick, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(n));
        return Unit.INSTANCE;
    }
}
