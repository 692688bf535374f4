/*
 * Lazily built log message: invoke passes a fixed prefix and the captured isShowRationale flag to
 * StringUtils.concatWithFlag and returns whatever that yields.
 */
package app.permission;

import norvetec.StringUtils;

import kotlin.jvm.functions.Function0;

public final class AlertRationaleLog implements Function0 {
    public final boolean isShowRationale;

    public AlertRationaleLog(boolean z) {
        this.isShowRationale = z;
    }

    @Override
    public final Object invoke() {
        return StringUtils.concatWithFlag("alertRequestPermissionRationale: isShowRationale=", this.isShowRationale);
    }
}
