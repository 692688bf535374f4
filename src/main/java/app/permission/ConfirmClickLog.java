/*
 * Lazily built log message for a confirm click, made by StringUtils.concatWithFlag from a fixed
 * prefix and the captured canShowRationale flag.
 */
package app.permission;

import norvetec.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickLog implements Function0 {
    public final boolean canShowRationale;

    public ConfirmClickLog(boolean z) {
        this.canShowRationale = z;
    }

    @Override
    public final Object invoke() {
        return StringUtils.concatWithFlag("用户点击确认: canShowRationale=", this.canShowRationale);
    }
}
