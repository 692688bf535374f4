package androidx.room;

import androidx.compose.runtime.a_2;

import com.blankj.utilcode.util.NetworkUtils;

import com.blankj.utilcode.util.ThreadUtils;

import com.android.now.windowcontrol.model.WindowShowKey;

import app.core.NetworkErrorToastRunnable;

import app.download3.DownloadManager;

import app.download4.DownloadTask;

import app.download4.TaskSource;

import app.theme.preview.ThemePreviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of five actions chosen by the kind code given with the captured object: compiling an
 * SQL statement, retrying a download, applying a theme preview, firing a home-banner callback, or
 * formatting a window-type log line.
 */
public final class x0_2 implements Function0 {
    public final int b;
    public final Object c;

    public x0_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.b;
        Object obj = this.c;
        switch (kind) {
            case 0:
                a_2 holder = (a_2) obj;
                String sql = holder.l();
                // The holder's field a must be a RoomDatabase; the SQL returned by l() is compiled
                // on it and the statement is returned.
                RoomDatabase database = (RoomDatabase) holder.a;
                return database.compileStatement(sql);
            case 1:
                DownloadTask task = (DownloadTask) obj;
                // With no network the retry is skipped and an error toast is posted to the UI
                // thread; otherwise the task restarts with source RETRY.
                if (!NetworkUtils.b()) {
                    ThreadUtils.runOnUiThread(new NetworkErrorToastRunnable());
                } else {
                    DownloadManager.startTask(task, TaskSource.RETRY, false);
                }
                return Unit.INSTANCE;
            case 2:
                ((ThemePreviewViewModel) obj).checkResAndApplySkin();
                return Unit.INSTANCE;
            case 3:
                ((Function1) obj).invoke("home_banner");
                return Unit.INSTANCE;
            default:
                return "onUserClick ----------> WindowType:" + ((WindowShowKey) obj);
        }
    }
}
