/*
 * Two-argument callback that, when its first argument is true, calls the owner's info change
 * listener, if one is set, with true. The second argument is ignored, and Unit is returned.
 */
package app.zenroto.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InfoChangeHandler implements Function2 {
    public final PreviewLayoutController owner;

    public InfoChangeHandler(PreviewLayoutController owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean changed = (Boolean) object;
        if (changed) {
            Function1 listener = this.owner.getInfoChangeListener();
            if (listener != null) {
                listener.invoke(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
