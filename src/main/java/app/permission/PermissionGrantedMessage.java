/*
 * Supplies a constant log text: each invoke builds a new String from the same literal with a
 * StringBuilder.
 */
package app.permission;

import kotlin.jvm.functions.Function0;

public final class PermissionGrantedMessage implements Function0 {
    public PermissionGrantedMessage() {
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        String str = "权限授予成功";
        sb.append(str);
        return sb.toString();
    }
}
