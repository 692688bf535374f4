/*
 * Zero-argument callback whose kind picks the effect. Kind 0 formats a parse status log line, 1
 * logs a close and switches the history wrapper to the button item, 2 sets a Boolean state to
 * false, 3 builds a TimelineDaoImpl for a timeline database, and any other kind marks a welfare
 * dialog's load state as loaded.
 */
package app.parse;

import androidx.compose.runtime.MutableState;
import app.floating.model.ItemType;
import floating.wrapper.HistoryWrapper;
import app.instagram.store.TimelineDaoImpl;
import welfare.ui.WelfareDialogViewModel;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Zero-argument lambdas; `kind` selects the returned value or side effect.
public final class KindedDbLambda implements Function0 {

    public final int kind;
    public final Object value;

    public KindedDbLambda(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0: {
                app.ui.dialogs.ParseStatusData parseData = (app.ui.dialogs.ParseStatusData) obj;
                // The status read is null-safe: a null parseData gives "parseStatusFlow changed:
                // <null>-->null", and otherwise both the status and the object's toString are
                // shown.
                return "parseStatusFlow changed: <" + String.valueOf(parseData != null ? parseData.getStatus() : null) + ">-->" + parseData;
            }
            case 1: {
                HistoryWrapper historyWrapper = (HistoryWrapper) obj;
                // logAction is static and runs before switchTo, so the "close" entry is recorded
                // even if the switch throws.
                HistoryWrapper.logAction("close");
                historyWrapper.switchTo(ItemType.TYPE_BUTTON, true);
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState isClaiming = (MutableState) obj;
                isClaiming.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3: {
                InsTimelineDatabase_Impl insTimelineDatabase = (InsTimelineDatabase_Impl) obj;
                // Each call creates a new DAO bound to the given database; nothing is cached here.
                return new TimelineDaoImpl(insTimelineDatabase);
            }
            default: {
                WelfareDialogViewModel mWelfareDialogNoDialog = (WelfareDialogViewModel) obj;
                // Only the loaded flag is set; the view model itself is not otherwise changed
                // here.
                mWelfareDialogNoDialog.getLoadState().setLoaded(true);
                return Unit.INSTANCE;
            }
        }
    }
}
