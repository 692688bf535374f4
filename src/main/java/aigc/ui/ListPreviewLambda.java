/*
 * Re-runs CategoryTabContent with captured templates, a TemplateScope, a size, a selection
 * callback and two template callbacks. The incoming Int is discarded in favour of the mask
 * captured from the caller. The call is identical to ListContentLambda's.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import aigc.templates.ui.TemplateScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListPreviewLambda implements Function2 {
    public final List templates;
    public final TemplateScope scope;
    public final float size;
    public final Function1 onSelect;
    public final kotlin.jvm.functions.Function4 onTemplateClick;
    public final Function2 onTemplateInvoke;
    public final int changed;

    /**
     * The last int becomes the reused mask; it is the only value that is not forwarded as an
     * argument.
     */
    public ListPreviewLambda(List list, TemplateScope templateScope, float f, Function1 function1, kotlin.jvm.functions.Function4 onTemplateClick, Function2 function2, int changed) {
        this.templates = list;
        this.scope = templateScope;
        this.size = f;
        this.onSelect = function1;
        this.onTemplateClick = onTemplateClick;
        this.onTemplateInvoke = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 leaves the other bits as they are: a captured 2 becomes 3, and a captured
        // 3 stays 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AiGenerateContentsKt.CategoryTabContent(this.templates, this.scope, this.size, this.onSelect, this.onTemplateClick, this.onTemplateInvoke, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
