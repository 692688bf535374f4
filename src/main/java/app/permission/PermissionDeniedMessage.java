/*
 * Supplies a constant log text: each invoke builds a new String from the same literal with a
 * StringBuilder.
 */
package app.permission;

import kotlin.jvm.functions.Function0;

public final class PermissionDeniedMessage implements Function0 {
    public PermissionDeniedMessage() {
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        String str = "权限被拒绝";
        sb.append(str);
        return sb.toString();
    }
}
