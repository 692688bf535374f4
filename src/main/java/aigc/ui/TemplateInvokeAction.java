/*
 * Adapts a two-argument template handler to a no-argument callback. It captures a key and a
 * template and, on invoke, passes them in that order, returning Unit.
 */
package aigc.ui;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TemplateInvokeAction implements Function0 {
    public final Function2 onTemplateInvoke;
    public final String key;
    public final AigcDisplayTemplate template;

    public TemplateInvokeAction(Function2 onTemplateInvoke, String key, AigcDisplayTemplate template) {
        this.onTemplateInvoke = onTemplateInvoke;
        this.key = key;
        this.template = template;
    }

    @Override
    public final Object invoke() {
        String str = this.key;
        AigcDisplayTemplate aigcDisplayTemplate = this.template;
        // Unlike ActionInvoker, no list or section context is forwarded, only the key and the
        // template.
        this.onTemplateInvoke.invoke(str, aigcDisplayTemplate);
        return Unit.INSTANCE;
    }
}
