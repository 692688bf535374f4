/*
 * Replays one of two composable calls, chosen by kind. Kind 0 calls TaskManager.contentBlock with
 * three composable lambdas, the action and a ValueSupplier. Any other kind calls
 * LanguageSelectionScreens.languageScreen with a LanguageViewModel, an ArrayList, a LanguageItem,
 * the action and a Function1. The fields are typed as Object, so the objects given to the
 * constructor must match the kind.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.ArrayList;

import app.language.LanguageItem;
import app.language.LanguageSelectionScreens;
import app.language.LanguageViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBlockLambda implements Function2 {
    /**
     * Taken from the constructor's last int parameter. A value of 0 selects the task content
     * block, and any other value selects the language screen.
     */
    public final int kind;
    public final Object state;
    public final Object items;
    public final Object extra;
    public final Function0 action;
    /**
     * Holds a ValueSupplier for kind 0 and a Function1 otherwise. A mismatch throws
     * ClassCastException inside invoke, not at construction.
     */
    public final Object callback;

    public ContentBlockLambda(Object obj, Object obj2, Object obj3, Function0 action, Object obj4, int i, int i2) {
        this.kind = i2;
        this.state = obj;
        this.items = obj2;
        this.extra = obj3;
        this.action = action;
        this.callback = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.internal.ComposableLambdaImpl state = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.state;
                androidx.compose.runtime.internal.ComposableLambdaImpl items = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.items;
                androidx.compose.runtime.internal.ComposableLambdaImpl extra = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.extra;
                ValueSupplier callback = (ValueSupplier) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Function0 action = this.action;
                // Kind 0 always derives its flags from the constant 3505, independent of any
                // stored value.
                int changed = RecomposeScopeImplKt.updateChangedFlags(3505);
                TaskManager.contentBlock(state, items, extra, action, callback, composer, changed);
                return Unit.INSTANCE;
            default:
                LanguageViewModel state2 = (LanguageViewModel) this.state;
                ArrayList items2 = (ArrayList) this.items;
                LanguageItem extra2 = (LanguageItem) this.extra;
                Function1 callback2 = (Function1) this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Function0 action2 = this.action;
                // The language screen instead starts its flags from the constant 1.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The action is passed before callback here, matching the argument order that kind
                // 0 uses.
                LanguageSelectionScreens.languageScreen(state2, items2, extra2, action2, callback2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
