/*
 * Holds the arguments of one AigcCreateScreenKt.TemplateThumbnailRow call, namely the languages,
 * selected index, title, subtitle and onSelect. invoke can then repeat that call when it is given
 * only a Composer and a flags value.
 */
package aigc.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class LanguageListLambda implements Function2 {
    public final String subtitle;
    public final String title;
    public final Function1 onSelect;
    public final int selectedIndex;
    public final List languages;

    public LanguageListLambda(List languages, int selectedIndex, String title, String subtitle, Function1 onSelect, int mask) {
        this.languages = languages;
        this.selectedIndex = selectedIndex;
        this.title = title;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer0 = (Composer) composer;
        ((Number) flags).intValue();
        // The changed mask handed to TemplateThumbnailRow is always computed from the constant 1,
        // whatever flags value invoke received.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AigcCreateScreenKt.TemplateThumbnailRow(this.languages, this.selectedIndex, this.title, this.subtitle, this.onSelect, composer0, changed);
        return Unit.INSTANCE;
    }
}
