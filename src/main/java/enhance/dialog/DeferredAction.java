package enhance.dialog;

import app.compat.ArrayConverter;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 builds the "from" event parameter from the dialog's source. Any other kind runs
 * target as a Function0, so target must match kind.
 */
public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ArrayConverter.convert(new Pair[]{new Pair("from", ((AiCountPurchaseDialog) this.target).getSource())});
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
