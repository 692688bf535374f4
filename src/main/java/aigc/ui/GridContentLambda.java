/*
 * Re-invokes PopularTabContent with values captured at construction: the template list, the size,
 * the load-more callback, the loading and has-more flags, and three item callbacks. Unlike the
 * lambdas built from the constant 1, it keeps the caller's changed mask. The callee therefore
 * still gets the caller's per-argument bits.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GridContentLambda implements Function2 {
    public final List templates;
    public final float size;
    public final Function0 onLoadMore;
    public final boolean isLoading;
    public final boolean hasMore;
    public final Function1 onSelect;
    public final kotlin.jvm.functions.Function4 onTemplateClick;
    public final Function2 onTemplateInvoke;
    public final int changed;

    public GridContentLambda(List list, float f, Function0 function0, boolean z, boolean z2, Function1 function1, kotlin.jvm.functions.Function4 onTemplateClick, Function2 function2, int changed) {
        this.templates = list;
        this.size = f;
        this.onLoadMore = function0;
        this.isLoading = z;
        this.hasMore = z2;
        this.onSelect = function1;
        this.onTemplateClick = onTemplateClick;
        this.onTemplateInvoke = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: a captured mask of 6 becomes 7 before updateChangedFlags; a mask that is
        // already odd is left unchanged by the OR.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AiGenerateContentsKt.PopularTabContent(this.templates, this.size, this.onLoadMore, this.isLoading, this.hasMore, this.onSelect, this.onTemplateClick, this.onTemplateInvoke, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
