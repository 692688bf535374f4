/*
 * Composable body that passes a string resource, a color and a 15 sp size into b1.yd_2.c. The
 * color is the theme's primary color when enabled and its mainText color otherwise.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import app.account.ui.FirebaseAccountMapper;
import app.theme.AppColorScheme;
import graphics.util.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContentLambda implements Function2 {
    public final int index;
    public final boolean enabled;
    public final AppColorScheme colors;

    public TitleContentLambda(int index, boolean enabled, AppColorScheme colors) {
        this.index = index;
        this.enabled = enabled;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        int intValue = (Integer) changed;
        // The body is skipped only when the low two bits equal 2 and shouldExecute agrees. In that
        // case skipToGroupEnd keeps the composer's group structure consistent.
        boolean shouldExecute = (intValue & 3) != 2;
        if (composer.shouldExecute(shouldExecute, intValue & 1)) {
            // index is used here as a string resource id, not as a position.
            String title = StringResources.stringResource(composer, index);

            b1.yd_2.c(title,null, enabled ? colors.primary : colors.mainText,
                    null,FirebaseAccountMapper.sp(15),null, e3.q_2.d,0L,null,null,0L,
                    0,false,0,0,null,null, composer, 1597440, 0, 262058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
