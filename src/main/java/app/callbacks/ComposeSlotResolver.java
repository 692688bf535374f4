/*
 * Two unrelated Function2 behaviours share this class, chosen by kind. Kind 0 draws
 * ParseFailedDialogKt.ParseFailedPreview from a Composer. Kind 1 acts as the fold operation over
 * CoroutineContext elements.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;

public final class ComposeSlotResolver implements Function2 {
    public final int kind;

    public ComposeSlotResolver() {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ParseFailedDialogKt.ParseFailedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // Keeps the first ThreadContextElement met while folding a coroutine context.
                ThreadContextElement<?> found = (ThreadContextElement<?>) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                // Once an element is found, it is returned at every later step, so a fold starting
                // from null ends with the first match or null; for example, elements [A, T1, T2]
                // give T1.
                if (found != null) {
                    return found;
                }
                if (element instanceof ThreadContextElement) {
                    return (ThreadContextElement<?>) element;
                }
                return null;
            }
        }
    }

    /**
     * Sets kind 0 whatever the argument, whereas the no-argument constructor sets kind 1.
     */
    public ComposeSlotResolver(int i) {
        this.kind = 0;
    }
}
