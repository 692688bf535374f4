/*
 * Re-invokes AspectTemplateItem for one template with its two captured no-argument actions, as a
 * (Composer, Int) function that ignores its Int.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TemplateContentLambda implements Function2 {
    public final AigcDisplayTemplate template;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public TemplateContentLambda(AigcDisplayTemplate aigcDisplayTemplate, Function0 function0, Function0 function02, int i) {
        this.template = aigcDisplayTemplate;
        this.primaryAction = function0;
        this.secondaryAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The mask starts from the fixed constant 433 instead of a captured one, so every re-call
        // hands the callee the same bits; the constructor's int is not stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(433);
        AiGenerateContentsKt.AspectTemplateItem(this.template, this.primaryAction, this.secondaryAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
