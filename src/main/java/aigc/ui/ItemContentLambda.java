package aigc.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Item slot that shows the loading indicator. The changed flags arrive boxed as the third
 * argument.
 */
public final class ItemContentLambda implements Function3<Object, Object, Object, Unit> {

    @Override
    public final Unit invoke(Object item, Object o1, Object o2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) o1;
        int changed = (Integer) o2;
        if (composer.C(changed & 1, (changed & 0x11) != 16)) {
            AiGenerateComposables.LoadingIndicator(composer, 0);
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
