/*
 * Composable lambda that renders the EnhancingDialog's Content, skipping the group when the
 * composer reports that nothing changed.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable implements Function2 {
    public final EnhancingDialog host;

    public DelegatingComposable(EnhancingDialog enhancingDialog) {
        this.host = enhancingDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Runs when the low two bits of the flags are not 2 or when bit 0 forces it; otherwise the
        // group is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Passing 0 leaves Content to decide for itself whether its inputs changed.
            this.host.Content(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
