package app.enhance;

/**
 * Returns the same fixed log text on every call.
 */
public final class NotInitializedMessage implements w40.a_2 {
    @Override
    public final Object invoke() {
        ImageEnhancer enhancer = ImageEnhancer.instance;
        return "[Enhance] MivoViaCore not initialized";
    }
}
