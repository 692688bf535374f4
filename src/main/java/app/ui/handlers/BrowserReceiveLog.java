/*
 * Mode 0 gives the WebView setup log label and every other value gives the end-of-data-receipt
 * label, each built only when invoke is called.
 */
package app.ui.handlers;

import kotlin.jvm.functions.Function0;

public final class BrowserReceiveLog implements Function0 {
    public final int mode;

    public BrowserReceiveLog(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        // Both modes return fixed strings.
        switch (this.mode) {
            case 0:
                return "BrowserTT:: setupWebViewIfNeed: ";

            default:
                return "BrowserTT:: endReceiveData: ";
        }
    }
}
