/*
 * Builds the log line for a permission result from the captured isGranted flag and the name of the
 * current thread.
 */
package app.permission;

import app.download.AppUtil;

import kotlin.jvm.functions.Function0;

public final class PermissionCallbackLog implements Function0 {
    public final boolean isGranted;

    public PermissionCallbackLog(boolean z) {
        this.isGranted = z;
    }

    @Override
    public final Object invoke() {
        // Read when invoke runs, so the line names the thread that calls invoke, not the thread
        // that created this object.
        String threadName = AppUtil.getCurrentThreadName();
        boolean z = this.isGranted;
        StringBuilder sb = new StringBuilder();
        sb.append("权限申请回调: isGranted=");
        sb.append(z);
        sb.append(", thread=");
        sb.append(threadName);
        return sb.toString();
    }
}
