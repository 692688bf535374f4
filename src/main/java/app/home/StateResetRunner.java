package app.home;

import androidx.compose.runtime.w1_2;

import app.main.MainUiState;
import app.paywall.model.ShowWithCoverUrl;

public final class StateResetRunner implements w40.a_2 {
    public final int kind;
    public final Object content;

    public StateResetRunner(Object obj, int i) {
        this.kind = i;
        this.content = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 needs content to be a w1_2. Any other kind needs a String, or the cast
            // throws.
            case 0:
                ((w1_2) this.content).setValue("");
                MainUiState.recommendPostState.setValue(new ShowWithCoverUrl(false, ""));
                return h40.d0_2.a;
            default:
                return androidx.media3.transformer.c0_2.a("parseAudioFromVideoDropper: content: ", (String) this.content);
        }
    }
}
