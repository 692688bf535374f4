/*
 * With no selected template, the action only shows the message as a toast; otherwise it asks the
 * panel to generate for the source with both flags false.
 */
package aigc.hottemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.toast.ToastHelper;

public final class ShowMessageAction implements Function0 {
    public final PanelComposables panel;
    public final String message;
    public final String source;

    public ShowMessageAction(PanelComposables panel, String message, String source) {
        this.panel = panel;
        this.message = message;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        PanelComposables panel = this.panel;
        // The selection is read at click time, not when the action was built.
        if (panel.selectedTemplate() == null) {
            ToastHelper.showText(message, false);
        } else {
            panel.generate(source, false, false);
        }
        return Unit.INSTANCE;
    }
}
