/*
 * A click listener with two modes set by kind. Kind 0 logs a rename cancel and then closes the
 * RenameDialog. Any other kind handles the home welfare entry on MainActivity.
 */
package app.dialog;

import android.view.View;

import com.android.now.appcontext.AppContextHolder;

import app.core.PrefsHelper2;
import app.download.AppUtil;
import app.download.EventAgent;
import app.welfare.data.AdFromSource;
import app.executor.BackgroundExecutor;
import selnevia.instagram.video.downloader.photo.main.MainActivity;

public final class RenameCancelOrWelfareClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public RenameCancelOrWelfareClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                RenameDialog dialog = (RenameDialog) obj;
                EventAgent.logEvent("music_rename_cancel", null);
                BackgroundExecutor.dismissSafely(dialog);
                return;
            default:
                MainActivity activity = (MainActivity) obj;
                EventAgent.logEvent("home_welfare_click", null);
                // The ad source is set statically on MainActivity before the date is stored, so
                // code that reads it afterwards sees FROM_HOME_BAR for this entry.
                MainActivity.setAdFromSource(AdFromSource.FROM_HOME_BAR);
                String today = AppUtil.INSTANCE.getTodayDate();
                // Today's date from AppUtil is written under "last_red_dot_date" using the
                // application context rather than the activity, so the write does not depend on
                // this activity instance.
                PrefsHelper2.INSTANCE.putString2(AppContextHolder.Companion.getAppContext(), "last_red_dot_date", today);
                // The home is drawn in Compose now: its binding has no red-dot view left to hide.
                return;
        }
    }
}
