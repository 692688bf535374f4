/*
 * Returns the same not-initialized text on every invoke, after reading ImageEnhancer.INSTANCE.
 */
package app.enhance;

public final class NotInitializedMessage implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        ImageEnhancer enhancer = ImageEnhancer.INSTANCE;
        return "[Enhance] MivoViaCore not initialized";
    }
}
