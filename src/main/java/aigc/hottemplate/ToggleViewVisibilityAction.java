/*
 * Fetches the view's window insets controller and, when there is one, calls both b and a with the
 * inverse of visible.
 */
package aigc.hottemplate;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleViewVisibilityAction implements Function0 {
    public final View view;
    public final boolean visible;

    public ToggleViewVisibilityAction(View view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        // Without a controller, the action returns and changes nothing.
        if (controller != null) {
            // For example, visible true passes false to both calls.
            boolean light = !visible;
            controller.b(light);
            controller.a(light);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
