/*
 * Re-invokes TemplateSection with its captured values: three labels, the templates, an action, a
 * section context and two item callbacks. It ignores the Int it receives and reuses the mask
 * captured from the caller instead. It makes the same call as LabeledContentLambda.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledContentWrapper implements Function2 {
    public final String label;
    public final String secondaryLabel;
    public final String tertiaryLabel;
    public final List templates;
    public final Function0 action;
    public final TemplateSectionContext sectionContext;
    public final kotlin.jvm.functions.Function4 onTemplateClick;
    public final Function2 onTemplateInvoke;
    public final int changed;

    /**
     * The argument order must match TemplateSection's parameter order: labels, list, action,
     * context, then the two callbacks.
     */
    public LabeledContentWrapper(String str, String str2, String str3, List list, Function0 function0, TemplateSectionContext templateSectionContext, kotlin.jvm.functions.Function4 onTemplateClick, Function2 function2, int changed) {
        this.label = str;
        this.secondaryLabel = str2;
        this.tertiaryLabel = str3;
        this.templates = list;
        this.action = function0;
        this.sectionContext = templateSectionContext;
        this.onTemplateClick = onTemplateClick;
        this.onTemplateInvoke = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the lowest bit is forced on; for example, 8 becomes 9, and all higher bits pass
        // through to updateChangedFlags untouched.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AiGenerateContentsKt.TemplateSection(this.label, this.secondaryLabel, this.tertiaryLabel, this.templates, this.action, this.sectionContext, this.onTemplateClick, this.onTemplateInvoke, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
