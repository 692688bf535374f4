/*
 * Composable lambda that draws a text label. The label is the string for the stored resource id,
 * colored with the scheme's mainText, sized with toSp(15) and set in medium weight. Drawing is
 * skipped when the composer's skip rule allows it.
 */
package app.download2;

import androidx.compose.runtime.Composer;

import app.account.ui.FirebaseAccountMapper;
import app.compose.AppTextKt;
import app.resources.Strings;
import app.theme.AppColorScheme;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarButtonContent implements Function2 {
    /**
     * Resolved through Strings.resolve as a string resource, not drawn as an icon.
     */
    public final int iconRes;
    /**
     * Only mainText is read from this color scheme.
     */
    public final AppColorScheme label;

    public ToolbarButtonContent(int i, AppColorScheme appColorScheme) {
        this.iconRes = i;
        this.label = appColorScheme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two flag bits equal 2, shouldExecute may return false and the label keeps
        // its previous output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            int i = this.iconRes;
            AppTextKt.Text(Strings.resolve(composer, i), null, this.label.mainText, null, FirebaseAccountMapper.toSp(15), null, FontWeight.Companion.getMedium(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
