/*
 * Callback that switches a SelectAllDialog to the "system_album" source. It writes that key into
 * the shared Compose state and hands the value it reads back to the dialog.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import selnevia.instagram.video.downloader.photo.view.activity.SelectAllDialog;

public final class AlbumSourceAction implements Function0 {
    public final SelectAllDialog dialog;
    public final MutableState state;

    public AlbumSourceAction(SelectAllDialog selectAllDialog, MutableState mutableState) {
        this.dialog = selectAllDialog;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        // setValue runs before getValue, so onSourceChanged receives "system_album", and the state
        // already holds that key when the dialog reacts.
        mutableState.setValue("system_album");
        String value = (String) mutableState.getValue();
        this.dialog.onSourceChanged(value);
        return Unit.INSTANCE;
    }
}
