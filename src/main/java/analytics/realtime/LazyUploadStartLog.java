/*
 * Kind 0 describes a file about to be uploaded; any other kind creates a ParseInfoDaoImpl over the
 * given database.
 */
package analytics.realtime;

import com.synerix.android.downloads.db.MediaInfoDatabase2_Impl;

import java.io.File;

import app.purchase.ParseInfoDaoImpl;

public final class LazyUploadStartLog implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public LazyUploadStartLog(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                File uploadFile = (File) this.arg;
                // File.length gives 0 for a missing file, so an absent path logs "Start upload
                // <path>(0)", while a 2048-byte file logs "(2048)".
                long length = uploadFile.length();
                StringBuilder sb = new StringBuilder("Start upload ");
                sb.append(uploadFile);
                sb.append("(");
                sb.append(length);
                sb.append(")");
                return sb.toString();
            default:
                return new ParseInfoDaoImpl((MediaInfoDatabase2_Impl) this.arg);
        }
    }
}
