/*
 * Supplies one of two objects chosen by kind: for 0 a new DownloadListState, and for any other
 * value the MediaInfoDatabase2 instance for the application context.
 */
package app.perf;

import android.content.Context;

import com.android.now.appcontext.AppContextHolder;
import com.synerix.android.downloads.db.MediaInfoDatabase2;

import kotlin.jvm.functions.Function0;

public final class AppDatabaseProvider implements Function0 {
    public final int kind;

    public AppDatabaseProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                DownloadListState state = new DownloadListState();
                com.google.firebase.storage.f_2.a();
                return state;
            default:
                AppContextHolder.Companion.getClass();
                // The context is looked up again on each invoke rather than stored in this object.
                Context context = AppContextHolder.ContextAccessor.getContext();
                return MediaInfoDatabase2.Companion.getInstance(context);
        }
    }
}
