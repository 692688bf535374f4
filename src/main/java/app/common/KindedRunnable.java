/*
 * Runnable that picks its action by kind: kind 0 casts the target to ExpiredViewModel and passes
 * it to ExpiredViewModel.handle, and any other kind casts it to A0 and passes it to A0.a.
 */
package app.common;

import com.inmobi.media.A0;

public final class KindedRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public KindedRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if the target does not match the kind chosen
                // at construction.
                ExpiredViewModel dialog = (ExpiredViewModel) target;
                ExpiredViewModel.handle(dialog);
                return;
            }
            default: {
                A0 config = (A0) target;
                A0.a(config);
                return;
            }
        }
    }

}
