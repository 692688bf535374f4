/*
 * Composable content lambda that draws the FendaRen screen for a FragmentActivity. It hands the
 * five captured values and the Composer it is invoked with to FendaRenKt.showFendaRen. The second
 * invoke argument is never read. The lambda keeps a reference to the activity for as long as the
 * lambda itself is held.
 */
package app.fendaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the activity, both callbacks, the title and the action to showFendaRen. The flags
 * constructor argument is discarded, and RecomposeScopeImplKt.updateChangedFlags(1) is always used.
 */
public final class FragmentContentLambda implements Function2 {

    public final FragmentActivity activity;
    public final Function0 primary;
    public final Function0 secondary;
    public final String title;
    public final Function0 onAction;

    public FragmentContentLambda(FragmentActivity activity, Function0 primary, Function0 secondary, String title, Function0 onAction, int flags) {
        this.activity = activity;
        this.primary = primary;
        this.secondary = secondary;
        this.title = title;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in order: activity, primary, secondary, title, onAction, then the composer
        // and the flags. primary and secondary are both Function0, so swapping them would still
        // compile.
        FendaRenKt.showFendaRen(this.activity, this.primary, this.secondary, this.title, this.onAction, composer, i2);
        return Unit.INSTANCE;
    }
}
