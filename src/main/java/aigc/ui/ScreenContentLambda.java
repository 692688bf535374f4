/*
 * Re-invokes the CreationsScreen composable with the values captured at construction. These are
 * the AI generation view model, the gallery permission view model, two no-argument actions, three
 * single-argument callbacks and the template click handler. The argument list is the one
 * ScreenRootLambda builds, but the mask comes from the constant 1 where ScreenRootLambda passes 0.
 * The incoming Int is discarded.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import aigc.picker.ui.AigcGalleryPermissionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final AiGenerateViewModel viewModel;
    public final AigcGalleryPermissionViewModel galleryPermissionViewModel;
    public final Function0 action;
    public final Function0 secondaryAction;
    public final Function1 callback;
    public final Function1 secondaryCallback;
    public final Function1 tertiaryCallback;
    public final kotlin.jvm.functions.Function4 onTemplateClick;

    /**
     * The eight values must be given in the order CreationsScreen takes them, and the raw function
     * types let a swapped pair compile. The trailing int is not stored.
     */
    public ScreenContentLambda(AiGenerateViewModel viewModel, AigcGalleryPermissionViewModel galleryPermissionViewModel, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function1 function13, kotlin.jvm.functions.Function4 onTemplateClick, int i) {
        this.viewModel = viewModel;
        this.galleryPermissionViewModel = galleryPermissionViewModel;
        this.action = function0;
        this.secondaryAction = function02;
        this.callback = function1;
        this.secondaryCallback = function12;
        this.tertiaryCallback = function13;
        this.onTemplateClick = onTemplateClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CreationsScreenKt.CreationsScreen(this.viewModel, this.galleryPermissionViewModel, this.action, this.secondaryAction, this.callback, this.secondaryCallback, this.tertiaryCallback, this.onTemplateClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
