/*
 * Lazily built log message whose text depends on id: id 0 reads showCustomDialog from a
 * PermissionState source, and any other id reads the key of a DownloadTaskInfo source.
 */
package app.permission;


import app.download.cache.DownloadTaskInfo;

import kotlin.jvm.functions.Function0;

public final class MultiLogMessage implements Function0 {
    public final int id;
    public final Object source;

    public MultiLogMessage(Object source, int id) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        // The source must match the type its id expects or the cast throws ClassCastException; for
        // example, id 1 with a PermissionState fails.
        if (i == 0) {
            boolean showCustomDialog = ((PermissionState) this.source).showCustomDialog;
            StringBuilder sb = new StringBuilder();
            String str = "开始权限申请流程: showCustomDialog=";
            sb.append(str);
            sb.append(showCustomDialog);
            return sb.toString();
        }
        return "ParallelCacheWriter cancel exception occurred(" + ((DownloadTaskInfo) this.source).key + ")";
    }
}
