/*
 * Takes a Float and ignores its value; whenever the captured Boolean state holds true, it sets
 * MainUiState.sessionState to false.
 */
package gift.dialog;

import androidx.compose.runtime.MutableState;

import app.main.MainUiState;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

public final class DismissFlagEffect implements Function1 {
    public final /* synthetic */ MutableState<Boolean> state;

    public /* synthetic */ DismissFlagEffect(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Float) obj).getClass();
        // When the state is false nothing is written, so sessionState keeps whatever value it had
        // before.
        if ((Boolean) this.state.getValue()) {
            MutableStateFlow mutableStateFlow = MainUiState.sessionState;
            mutableStateFlow.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
