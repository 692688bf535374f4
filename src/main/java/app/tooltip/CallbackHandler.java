package app.tooltip;

import com.inmobi.media.pi_2;
import com.inmobi.media.xi_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Kind 0 accepts a semantics receiver and does nothing; other kinds delegate to the InMobi helper.
public final class CallbackHandler implements Function1 {
    public final /* synthetic */ int kind;

    public CallbackHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast only checks the receiver type. Nothing is written, so kind 0 adds no
                // semantics.
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 expects an xi_2 argument.
                return pi_2.b((xi_2) obj);
        }
    }
}
