/*
 * Callback whose mode decides how target is used. In mode 0 the page's callback is fetched from
 * getCallback at invoke time rather than at construction, so whatever the page returns at that
 * moment is used. The page itself is passed as the callback's argument, and a null callback turns
 * the call into a no-op.
 */
package app.callbacks;


public final class MultiActionLambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object target;

    public MultiActionLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        // Mode 0 needs a ComposeTabPage, and any other value a kotlin.jvm.functions.Function0
        // target.
        switch (mode) {
            case 0: {
                ComposeTabPage composeTabPage = (ComposeTabPage) target;
                kotlin.jvm.functions.Function1 callback = composeTabPage.getCallback();
                if (callback != null) {
                    callback.invoke(composeTabPage);
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                ((kotlin.jvm.functions.Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
