package app.callbacks2;

import com.inmobi.media.cm_2;

import app.dialog2.LoadingViewModel;
import app.main.MainUiState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 with three paths. Variant 0 returns cm_2.d of the receiver, and variant 1 runs the
 * receiving Function0 and returns Unit. Any other value sets two loading flags to false.
 */
public final class CmRunner implements Function0 {
    public final int variant;
    public final Object receiver;

    public CmRunner(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return cm_2.d((cm_2) this.receiver);
            case 1:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            default:
                // The view model's isLoading is cleared first, then the static browserState, which
                // every collector of MainUiState shares.
                MutableStateFlow mutableStateFlow = ((LoadingViewModel) this.receiver).isLoading;
                Boolean bool = Boolean.FALSE;
                // getClass() throws NullPointerException on a null flow before setValue runs.
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(bool);
                MutableStateFlow mutableStateFlow2 = MainUiState.browserState;
                mutableStateFlow2.getClass();
                mutableStateFlow2.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
