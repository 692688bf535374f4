/*
 * Lazily built log message for showing the custom permission dialog, made by
 * StringUtils.concatWithFlag from a fixed prefix and canShowRationale.
 */
package app.permission;

import norvetec.StringUtils;

import kotlin.jvm.functions.Function0;

public final class RationaleLog implements Function0 {
    public final boolean canShowRationale;

    public RationaleLog(boolean z) {
        this.canShowRationale = z;
    }

    @Override
    public final Object invoke() {
        return StringUtils.concatWithFlag("显示自定义权限弹窗: canShowRationale=", this.canShowRationale);
    }
}
