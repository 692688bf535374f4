/*
 * Supplies a constant log text: each invoke builds a new String from the same literal with a
 * StringBuilder.
 */
package app.permission;

import kotlin.jvm.functions.Function0;

public final class NotificationPermissionMessage implements Function0 {
    public NotificationPermissionMessage() {
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        String str = "申请系统通知权限";
        sb.append(str);
        return sb.toString();
    }
}
