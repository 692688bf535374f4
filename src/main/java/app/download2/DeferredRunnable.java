package app.download2;

/**
 * Kind 0 needs a BrowserJsBridge as target. Other kinds (DivKit's Div2View, which isn't in the build) do nothing.
 */
public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BrowserJsBridge) this.target).setMediaBean(null);
                return;
            default:
                return;
        }
    }
}
