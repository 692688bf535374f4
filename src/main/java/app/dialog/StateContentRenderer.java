/*
 * A Function2 that composes one quality row with QualityItem, keeping the item, condition and
 * action so the row can be redrawn with them. Only the Composer argument is read, and the flags
 * always come from updateChangedFlags(1).
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StateContentRenderer implements Function2 {
    public final DownloadSettingItem item;
    public final Function0 condition;
    public final Function1 action;

    public StateContentRenderer(DownloadSettingItem downloadSettingItem, Function0 function0, Function1 function1, int changed) {
        this.item = downloadSettingItem;
        this.condition = function0;
        this.action = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsScreenKt.QualityItem(this.item, this.condition, this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
