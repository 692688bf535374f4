/*
 * Returns one of two fixed messages chosen by kind: 0 gives the createTask failure text and any
 * other value gives the openApp text.
 */
package app.enhance;


public final class OpenAppLog implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public OpenAppLog(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ImageEnhancer enhancer = ImageEnhancer.INSTANCE;
                    return "[Enhance] createTask failed, credits restored";
                }
            // Every kind other than 0, negative values included, takes this branch.
            default:
                {
                    return "Service openApp: main not exist... ";
                }
        }
    }
}
