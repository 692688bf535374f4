/*
 * Function0 whose action depends on kind. Kinds 0 and 1 cast target to a Function0 and run it. Any
 * other kind treats target as a SkinExpiredViewModel and starts a SkinNotifyOnClose coroutine in
 * that view model's scope. Each branch returns Unit.
 */
package app.dialog;

import app.skin.expired.SkinExpiredViewModel;
import app.skin.expired.SkinNotifyOnClose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;

public final class ActionRunner2 implements Function0 {
    public final Object target;
    public final int kind;

    public ActionRunner2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function0 function0 = (Function0) target;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 function0 = (Function0) target;
                function0.invoke();
                return Unit.INSTANCE;
            }
            default: {
                SkinExpiredViewModel expiredVm = (SkinExpiredViewModel) target;
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared. launch returns at once, and invoke does not wait for the coroutine to
                // finish.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(expiredVm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SkinNotifyOnClose(2, null));
                return Unit.INSTANCE;
            }
        }
    }
}
