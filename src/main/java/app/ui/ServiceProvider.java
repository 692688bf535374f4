/*
 * Yields a value chosen by the constructor's integer: null for 0, for 1 the DAO from
 * MediaInfoDatabase2.getInstance for the global app context, and otherwise a parsed JSON media
 * type.
 */
package app.ui;

import android.content.Context;

import com.android.now.appcontext.AppContextHolder;
import com.synerix.android.downloads.db.MediaInfoDatabase2;

import okhttp3.MediaType;

import kotlin.jvm.functions.Function0;

public final class ServiceProvider implements Function0 {
    public final int caseId;

    public ServiceProvider(int src) {
        this.caseId = src;
    }

    @Override
    public final Object invoke() {
        int src = this.caseId;

        switch (src) {
            case 0:
                return null;
            case 1:
                // The context and the database lookup are fetched again on each invoke.
                Context context = AppContextHolder.AppContextCompanion.getContext();
                return MediaInfoDatabase2.Companion.getInstance(context).mediaInfoDao();
            default:
                // The string is parsed anew on every call of this branch and the result is not
                // kept.
                MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
                return mediaType;
        }
    }
}
