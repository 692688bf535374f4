package app.download2;

import com.yandex.div.core.view2.Div2View;

/**
 * Kind 0 needs a BrowserJsBridge as target. Any other kind needs a Div2View.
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
                ((BrowserJsBridge) this.target).mediaBean = null;
                return;
            default:
                Div2View.a((Div2View) this.target);
                return;
        }
    }
}
