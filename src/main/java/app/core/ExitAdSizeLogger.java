/*
 * Holds a size captured at construction and turns it into exit-ad log text on invoke.
 */
package app.core;

public final class ExitAdSizeLogger implements kotlin.jvm.functions.Function0 {
    public final long sizeInfo;

    public ExitAdSizeLogger(long size) {
        this.sizeInfo = size;
    }

    @Override
    public final Object invoke() {
        return "ExitAdTT:: getSizeInfo: size: " + this.sizeInfo;
    }
}
