/*
 * Click handler that logs the click with the current type value. It then either posts a ShowFrom
 * for the parse-fail source to MainUiState.showFromState or shows the quota-used-up toast.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import app.download.EventAgent;
import app.main.MainUiState;
import app.toast.ToastHelper;
import app.welfare.data.AdFromSource;

import instagram.video.downloader.story.saver.ig.R;
import selnevia.instagram.video.downloader.photo.data.ShowFrom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WelfareDialogAction implements Function0 {
    public final int quota;
    public final MutableState typeState;

    public WelfareDialogAction(int i, MutableState typeState) {
        this.quota = i;
        this.typeState = typeState;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putString("type", (String) this.typeState.getValue());
        EventAgent.logEvent("parse_failed_dialog_welfare_click", bundle);
        // Any positive quota, such as 1, takes the first path; a quota of 0 or below shows the
        // toast and leaves showFromState unchanged.
        if (this.quota > 0) {
            MainUiState.showFromState.setValue(new ShowFrom(true, AdFromSource.FROM_PARSE_FAIL));
        } else {
            ToastHelper.showResText(R.string.quota_used_up);
        }
        return Unit.INSTANCE;
    }
}
