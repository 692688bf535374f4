/*
 * Lets one class stand in for several call sites. The constructor stores an int tag and a
 * callback, and invoke switches on the tag before forwarding to the callback.
 */
package aigc.picker.ui;

/**
 * Every kind runs the callback once and returns kotlin.Unit.INSTANCE. kind only distinguishes call sites.
 */
public final class NestedAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * Arguments arrive as (kind, action), the reverse of the (action, kind) order that TokenAction
     * takes.
     */
    public NestedAction(int kind, kotlin.jvm.functions.Function0 action) {
        this.callback = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // An exception thrown by the callback propagates out of invoke unchanged.
        kotlin.jvm.functions.Function0 action = this.callback;
        switch (kind) {
            case 0:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
