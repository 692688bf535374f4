/*
 * Adapts a two-argument callback, a template type string and an AigcDisplayTemplate, into a call
 * to AiGenerateComposables.trackTemplateShown. It always passes the set captured at construction,
 * so repeated calls share one set.
 */
package aigc.ui;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddTemplateToSetLambda implements Function2<Object, Object, Object> {
    private final Set shownTemplates;

    public AddTemplateToSetLambda(Set shownTemplates) {
        this.shownTemplates = shownTemplates;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String type = (String) o;
        AigcDisplayTemplate template = (AigcDisplayTemplate) o1;
        AiGenerateComposables.trackTemplateShown(shownTemplates, type, template);
        return Unit.INSTANCE;
    }
}
