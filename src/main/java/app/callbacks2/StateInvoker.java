/*
 * Adapts a selector to a one-argument Kotlin function that reads a value from the state it is
 * given. Kind 0 passes a J2 to Sh.a.
 */
package app.callbacks2;

import com.inmobi.media.J2;
import com.inmobi.media.Sh;

import kotlin.jvm.functions.Function1;

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState;

/**
 * Returns one of several values selected by {@code kind}.
 */
public final class StateInvoker implements Function1 {
    public final int kind;

    public StateInvoker(int kind) {
        this.kind = kind;
    }

    @Override 
    public Object invoke(Object state) {
        switch(kind) {
            case 0: {
                return Sh.a((J2) state);
            }
            default: {
                // Every other kind expects a GameUIState and returns its complete-times value.
                return ((GameUIState) state).getCompleteTimes();
            }
        }
    }
}
