/*
 * Supplier whose result type depends on mode: 0 gives an m3.i_2 built from 48, and any other value
 * gives a fixed message string.
 */
package app.compose;

import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService;

public final class DefaultSizeSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public DefaultSizeSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return new m3.i_2(48);
            // Callers get an m3.i_2 or a String depending on mode, so any cast of the result must
            // match the mode used.
            default:
                {
                    int defaultValue = FloatingWindowService.DEFAULT_VALUE;
                    return "Service openAppJump: main is exist...";
                }
        }
    }
}
