/*
 * Sets the status and navigation bar appearance of the captured view's window from one flag: light
 * bars are requested when $visible is false and cleared when it is true.
 */
package aigc.create;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.ViewCompat;

public final class ViewVisibilityAction implements Function0 {
    public final View $view;
    public final boolean $visible;

    public ViewVisibilityAction(View view, boolean z) {
        this.$view = view;
        this.$visible = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(this.$view);
        // If the view has no insets controller, nothing changes and Unit is still returned.
        if (insetsController != null) {
            boolean z = !this.$visible;
            insetsController.setAppearanceLightStatusBars(z);
            insetsController.setAppearanceLightNavigationBars(z);
        }
        return Unit.INSTANCE;
    }
}
