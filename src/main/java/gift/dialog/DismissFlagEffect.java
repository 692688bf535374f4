package gift.dialog;

import androidx.compose.runtime.MutableState;

import app.main.MainUiState;

import h40.Unit;

import u70.StateFlowImpl;

import w40.Function1;

public final class DismissFlagEffect implements Function1 {
    public final /* synthetic */ MutableState<Boolean> state;

    public /* synthetic */ DismissFlagEffect(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // w40.Function1
    public final Object invoke(Object obj) {
        ((Float) obj).getClass();
        // Only a true captured state clears the session flag to false; otherwise this does
        // nothing.
        if ((Boolean) this.state.getValue()) {
            StateFlowImpl mutableStateFlow = MainUiState.sessionState;
            mutableStateFlow.updateState(null, Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
