package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The field named modifier holds an int. It is passed to RoundActionButton between content and
 * title, and RecomposeScopeImplKt.updateChangedFlags always gets 49.
 */
public final class TitledContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 content;
    public final int modifier;
    public final String title;

    public TitledContentLambda(kotlin.jvm.functions.Function0 function0, int i, String str, int i2) {
        this.content = function0;
        this.modifier = i;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        RecentItemComposablesKt.RoundActionButton(this.content, this.modifier, this.title, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
