/*
 * Re-invokes FreeTabContent with the captured templates, size and both template callbacks. It
 * keeps the caller's changed mask with its lowest bit forced on. It takes fewer arguments than the
 * other tab lambdas: it captures no selection or load-more callbacks.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedContentLambda implements Function2 {
    public final List templates;
    public final float size;
    public final kotlin.jvm.functions.Function4 onTemplateClick;
    public final Function2 onTemplateInvoke;
    public final int changed;

    public SpacedContentLambda(List list, float f, kotlin.jvm.functions.Function4 onTemplateClick, Function2 function2, int changed) {
        this.templates = list;
        this.size = f;
        this.onTemplateClick = onTemplateClick;
        this.onTemplateInvoke = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: mask 2 becomes 3 before updateChangedFlags; bits other than the lowest are left
        // unchanged by the OR.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AiGenerateContentsKt.FreeTabContent(this.templates, this.size, this.onTemplateClick, this.onTemplateInvoke, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
