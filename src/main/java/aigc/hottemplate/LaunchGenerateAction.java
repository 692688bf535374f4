/*
 * Starts a generation job when called with three arguments: the first is read as a boolean, the
 * third as a path, and the second is ignored. A CreateTaskCallbackJob carrying these values plus
 * the captured hint, watermark, template id and trial flag is launched in the panel's view model
 * scope.
 */
package aigc.hottemplate;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class LaunchGenerateAction implements Function3 {
    public final PanelComposables panel;
    public final String hint;
    public final boolean watermark;
    public final int templateId;
    public final boolean freeTrial;

    public LaunchGenerateAction(
            PanelComposables panel, String hint, boolean watermark, int templateId, boolean freeTrial) {
        this.panel = panel;
        this.hint = hint;
        this.watermark = watermark;
        this.templateId = templateId;
        this.freeTrial = freeTrial;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A null or non-Boolean first argument throws before any job starts.
        boolean booleanValue = (Boolean) p1;
        String path = (String) p3;
        PanelComposables panel = this.panel;
        // Jobs in this scope are cancelled when the panel's view model is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(panel);
        // Launched on the main dispatcher; mask 2 leaves the start mode at its default
        BuildersKt.c(
                scope,
                MainDispatcherLoader.dispatcher,
                null,
                new CreateTaskCallbackJob(booleanValue, panel, hint, watermark, path, templateId, freeTrial, null),
                2
        );
        return Unit.INSTANCE;
    }
}
