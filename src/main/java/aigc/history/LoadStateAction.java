/*
 * Action that branches on two flags fixed at construction and on the captured item's current
 * display state. When the first flag is set, the item's state is never read. Otherwise the item's
 * DisplayState picks at most one of three callbacks, and any other state runs nothing.
 */
package aigc.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadStateAction implements Function0 {
    public final boolean isLoading;
    public final boolean hasError;
    public final Function0 onLoading;
    public final Function0 onError;
    public final Function0 onEmpty;
    public final Function0 onSuccess;
    public final HistoryDisplayItem stateHolder;

    public LoadStateAction(boolean z, boolean z2, Function0 function0, HistoryDisplayItem historyDisplayItem, Function0 function02, Function0 function03, Function0 function04) {
        this.isLoading = z;
        this.hasError = z2;
        this.onLoading = function0;
        this.stateHolder = historyDisplayItem;
        this.onSuccess = function02;
        this.onError = function03;
        this.onEmpty = function04;
    }

    @Override
    public final Object invoke() {
        // Example: isLoading true and hasError false runs no callback at all. isLoading true and
        // hasError true runs onLoading.
        if (this.isLoading) {
            if (this.hasError) {
                this.onLoading.invoke();
            }
        } else {
            DisplayState displayState = this.stateHolder.displayState;
            // Go by the code, not the field names. RetryState runs the callback stored as
            // onSuccess (constructor function02), CompletedState runs onError (function03), and
            // SensitiveState runs onEmpty (function04).
            if (displayState instanceof DisplayState.RetryState) {
                this.onSuccess.invoke();
            } else if (displayState instanceof DisplayState.CompletedState) {
                this.onError.invoke();
            } else if (displayState instanceof DisplayState.SensitiveState) {
                this.onEmpty.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
