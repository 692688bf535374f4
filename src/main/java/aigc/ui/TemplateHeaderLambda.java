/*
 * Re-invokes FixedTemplateItem for one template with its two captured actions, as a (Composer,
 * Int) function that discards its Int. It mirrors TemplateContentLambda but targets the fixed-size
 * item and uses another constant mask.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TemplateHeaderLambda implements Function2 {
    public final AigcDisplayTemplate template;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public TemplateHeaderLambda(AigcDisplayTemplate aigcDisplayTemplate, Function0 function0, Function0 function02, int i) {
        float f = AiGenerateContentsKt.CardWidth;
        float f2 = AiGenerateContentsKt.CardWidth;
        this.template = aigcDisplayTemplate;
        this.primaryAction = function0;
        this.secondaryAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float f = AiGenerateContentsKt.CardWidth;
        float f2 = AiGenerateContentsKt.CardWidth;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 3505 is a fixed mask, not derived from any input, so each call passes identical bits
        // whatever the caller's own mask held; the constructor's int is not stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3505);
        AiGenerateContentsKt.FixedTemplateItem(this.template, this.primaryAction, this.secondaryAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
