/*
 * Composable body that shows WelfareDialogsKt.WelfareTaskCard with the captured title, click
 * callback and enabled flag, unless Compose allows skipping.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WelfareTextButton implements Function2 {
    public final String title;

    public final boolean enabled;

    public final Function0 onClick;

    /**
     * enabled is the second constructor argument but the last argument given to WelfareTaskCard.
     */
    public WelfareTextButton(String title, boolean enabled, Function0 onClick) {
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        int dirty = (Integer) changed;
        // Unlike WelfareButtonWrapper, this honours the incoming dirty bits. When skipping,
        // skipToGroupEnd keeps the previous card.
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // 6 is passed as the first argument regardless of dirty. The modifier always comes
            // from g_2.c(Modifier.Companion, 1.0F), so callers cannot supply one.
            WelfareDialogsKt.WelfareTaskCard(6, comp, androidx.compose.foundation.layout.g_2.c(Modifier.Companion, 1.0F), this.title, this.onClick, this.enabled);
        } else {
            comp.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
