package app.zenroto.ui;

import h40.d0_2;

import w40.l_2;
import w40.p_2;

public final class InfoChangeHandler implements p_2 {
    public final PreviewLayoutController owner;

    public InfoChangeHandler(PreviewLayoutController owner) {
        this.owner = owner;
    }

    /**
     * Only a true first argument notifies the listener, always with TRUE. The second argument is
     * ignored.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        boolean changed = (Boolean) object;
        if (changed) {
            l_2 listener = this.owner.infoChangeListener;
            if (listener != null) {
                listener.invoke(Boolean.TRUE);
            }
        }
        return d0_2.a;
    }
}
