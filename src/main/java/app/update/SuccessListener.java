/*
 * Passes a successful task result to AppUpdateInfoHandler after casting it to AppUpdateInfo. A
 * result of another type throws ClassCastException inside onSuccess.
 */
package app.update;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessListener implements OnSuccessListener {
    public final AppUpdateInfoHandler delegate;

    public SuccessListener(AppUpdateInfoHandler appUpdateInfoHandler) {
        this.delegate = appUpdateInfoHandler;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        this.delegate.invoke((com.google.android.play.core.appupdate.AppUpdateInfo) obj);
    }
}
