/*
 * Log supplier that builds the onWindowFocusChanged message from the stored hasFocus flag with
 * StringUtils.concatWithFlag only when invoked.
 */
package app.main;

import norvetec.StringUtils;

public final class WindowFocusLog implements kotlin.jvm.functions.Function0 {
    public final boolean $hasFocus;

    public WindowFocusLog(boolean z) {
        this.$hasFocus = z;
    }

    @Override
    public final Object invoke() {
        return StringUtils.concatWithFlag("MainT:: onWindowFocusChanged: hasFocus: ", this.$hasFocus);
    }
}
