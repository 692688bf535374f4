package app.feedback;

import h40.d0_2;

import w40.a_2;
import w40.l_2;

public final class ItemClickAction
implements a_2 {
    public final l_2 callback;
    public final int index;

    public ItemClickAction(l_2 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    /**
     * Passes the fixed index to the callback, boxed as an Integer, each time it runs.
     */
    @Override
    public final Object invoke() {
        Integer n = Integer.valueOf(this.index);
        this.callback.invoke(n);
        return d0_2.a;
    }
}
