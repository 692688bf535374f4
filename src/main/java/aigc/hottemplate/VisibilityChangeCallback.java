/*
 * Template selection callback: the index goes to panel.selectTemplate unless locked was true at
 * construction, in which case the call is ignored.
 */
package aigc.hottemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityChangeCallback implements Function1 {
    public final boolean locked;
    public final PanelComposables panel;

    public VisibilityChangeCallback(boolean locked, PanelComposables panel) {
        this.locked = locked;
        this.panel = panel;
    }

    @Override
    public final Object invoke(Object p1) {
        // A null or non-Integer argument throws before the lock check.
        int index = (Integer) p1;
        if (!locked) {
            panel.selectTemplate(index);
        }
        return Unit.INSTANCE;
    }
}
