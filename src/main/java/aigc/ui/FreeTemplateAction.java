/*
 * Click callback for a template in the free list. It captures the handler, the template and its
 * list. On invoke, it forwards them with the fixed key "free" and TemplateSectionContext.EMPTY.
 */
package aigc.ui;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FreeTemplateAction implements Function0 {
    public final kotlin.jvm.functions.Function4 onTemplateClick;
    public final AigcDisplayTemplate template;
    public final List templates;

    public FreeTemplateAction(kotlin.jvm.functions.Function4 onTemplateClick, AigcDisplayTemplate template, List templates) {
        this.onTemplateClick = onTemplateClick;
        this.template = template;
        this.templates = templates;
    }

    @Override
    public final Object invoke() {
        // No section context is captured, so every call uses EMPTY; ActionInvoker is the variant
        // that carries a real context.
        TemplateSectionContext templateSectionContext = TemplateSectionContext.EMPTY;
        this.onTemplateClick.invoke("free", this.template, this.templates, templateSectionContext);
        return Unit.INSTANCE;
    }
}
