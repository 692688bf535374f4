/*
 * Turns a template click into a no-argument callback. The constructor captures a key, a template,
 * the template list and a section context. On invoke, all four go to the four-argument click
 * handler in that order, and invoke returns Unit. Each item needs its own instance because the
 * arguments are fixed at construction.
 */
package aigc.ui;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final kotlin.jvm.functions.Function4 onTemplateClick;
    public final String key;
    public final AigcDisplayTemplate template;
    public final List templates;
    public final TemplateSectionContext sectionContext;

    public ActionInvoker(kotlin.jvm.functions.Function4 onTemplateClick, String str, AigcDisplayTemplate aigcDisplayTemplate, List list, TemplateSectionContext templateSectionContext) {
        this.onTemplateClick = onTemplateClick;
        this.key = str;
        this.template = aigcDisplayTemplate;
        this.templates = list;
        this.sectionContext = templateSectionContext;
    }

    @Override
    public final Object invoke() {
        List list = this.templates;
        TemplateSectionContext templateSectionContext = this.sectionContext;
        // The raw Function4 is untyped, so swapping two arguments still compiles but hands the
        // handler the wrong objects.
        this.onTemplateClick.invoke(this.key, this.template, list, templateSectionContext);
        return Unit.INSTANCE;
    }
}
