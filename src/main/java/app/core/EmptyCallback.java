package app.core;

/**
 * A callback that does nothing and returns kotlin.Unit.INSTANCE.
 */
public final class EmptyCallback implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
