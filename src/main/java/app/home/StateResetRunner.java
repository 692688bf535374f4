package app.home;

import androidx.compose.runtime.MutableState;

import app.main.MainUiState;
import app.paywall.model.ShowWithCoverUrl;

public final class StateResetRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object content;

    public StateResetRunner(Object obj, int i) {
        this.kind = i;
        this.content = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 needs content to be a MutableState. Any other kind needs a String, or the cast
            // throws.
            case 0:
                ((MutableState) this.content).setValue("");
                MainUiState.recommendPostState.setValue(new ShowWithCoverUrl(false, ""));
                return kotlin.Unit.INSTANCE;
            default:
                return "parseAudioFromVideoDropper: content: " + (String) this.content;
        }
    }
}
