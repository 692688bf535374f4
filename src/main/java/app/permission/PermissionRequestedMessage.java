/*
 * Supplies a constant log text: each invoke builds a new String from the same literal with a
 * StringBuilder.
 */
package app.permission;

import kotlin.jvm.functions.Function0;

public final class PermissionRequestedMessage implements Function0 {
    public PermissionRequestedMessage() {
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        String str = "权限申请成功";
        sb.append(str);
        return sb.toString();
    }
}
