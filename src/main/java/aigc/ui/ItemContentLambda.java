/*
 * Composable item body that ignores the item and draws the loading indicator, letting the composer
 * skip to the group end when its changed flags allow.
 */
package aigc.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemContentLambda implements Function3<Object, Object, Object, Unit> {

    @Override
    public final Unit invoke(Object item, Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int changed = (Integer) o2;
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            AiGenerateComposables.LoadingIndicator(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
