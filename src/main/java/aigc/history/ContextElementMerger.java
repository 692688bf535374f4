/*
 * Two-mode function whose mode is set by the constructor that is called. The no-argument
 * constructor sets mode 1, which adds a coroutine context element to an accumulated context; this
 * is the (context, element) to context shape used by CoroutineContext.fold. The int constructor
 * sets mode 0, which renders HistoryScreenKt.LoadingContent again with the given composer.
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElementMerger implements Function2 {
    public final int INSTANCE;

    public ContextElementMerger() {
        this.INSTANCE = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.INSTANCE) {
            case 0:
                Composer composer = (Composer) obj;
                HistoryScreenKt.LoadingContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // An r70.x_2 element is replaced by the copy that its k() returns.
                // Other elements are added unchanged.
                if (element instanceof r70.x_2) {
                    element = (CoroutineContext.Element) ((r70.x_2) element).k();
                }
                // CoroutineContext.plus merges by key, so an element whose key is already present
                // replaces the earlier entry instead of being added twice.
                return coroutineContext.plus(element);
        }
    }

    /**
     * The int argument does not choose the mode: any value gives mode 0.
     */
    public ContextElementMerger(int i) {
        this.INSTANCE = 0;
    }
}
