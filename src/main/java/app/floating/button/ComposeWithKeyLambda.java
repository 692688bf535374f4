/*
 * Restart lambda that recomposes showSubscriptionButton with one captured callback, setting bit 0
 * of the flags so it runs.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeWithKeyLambda implements Function2 {

   // 闭包引用
   public final Function1 action;

   public ComposeWithKeyLambda(Function1 action, int i) {

        // 赋值
        this.action = action;
    }

   @Override
    public final Object invoke(Object $composer, Object value) {

       Composer composer = (Composer) $composer;
       ((Integer) value).getClass();
       // The same callback instance goes to every call, because the field is final.
       int changed = RecomposeScopeImplKt.updateChangedFlags(1);
       HistoryBottomComponentKtKt.showSubscriptionButton(action, composer, changed);
        return Unit.INSTANCE;
    }
}
