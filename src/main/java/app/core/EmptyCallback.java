package app.core;

/**
 * A callback that does nothing and returns h40.d0_2.a.
 */
public final class EmptyCallback implements w40.a_2 {
    @Override
    public final Object invoke() {
        return h40.d0_2.a;
    }
}
