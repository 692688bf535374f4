/*
 * Passes each type and template pair it receives to AiGenerateComposables.trackTemplateShown,
 * together with the set captured at construction, so every call works on the same set.
 */
package aigc.ui;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecordTemplateLambda implements Function2<Object, Object, Object> {
    private final Set shownTemplates;

    public RecordTemplateLambda(Set shownTemplates) {
        this.shownTemplates = shownTemplates;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        String type = (String) o1;
        AigcDisplayTemplate template = (AigcDisplayTemplate) o2;
        AiGenerateComposables.trackTemplateShown(shownTemplates, type, template);
        return Unit.INSTANCE;
    }
}
