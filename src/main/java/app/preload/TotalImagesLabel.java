/*
 * Lazily produces a total-images label by passing the count and a fixed prefix to
 * EnumFormatter.format when invoked.
 */
package app.preload;

public final class TotalImagesLabel implements kotlin.jvm.functions.Function0 {

    public final int count;

    public TotalImagesLabel(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke() {
        return app.format.EnumFormatter.format(count, "Total images: ");
    }
}
