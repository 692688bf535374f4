/*
 * Re-invokes TemplateCard for one captured template, reusing the caller's changed mask with its
 * lowest bit set; the incoming Int is ignored.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateLambda implements Function2 {
    public final AigcDisplayTemplate template;
    public final int changed;

    public TemplateLambda(AigcDisplayTemplate aigcDisplayTemplate, int changed) {
        this.template = aigcDisplayTemplate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: a captured mask of 2 becomes 3; 3 stays 3, since the OR only adds the lowest
        // bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AiGenerateContentsKt.TemplateCard(this.template, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
