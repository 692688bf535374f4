/*
 * Callback that switches a SelectAllDialog to the "username" source. It writes that key into the
 * shared Compose state and passes the value it reads back to the dialog.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import selnevia.instagram.video.downloader.photo.view.activity.SelectAllDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UsernameSourceAction implements Function0 {
    public final SelectAllDialog dialog;
    public final MutableState state;

    public UsernameSourceAction(SelectAllDialog selectAllDialog, MutableState mutableState) {
        this.dialog = selectAllDialog;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        // Writing before reading means onSourceChanged sees "username", and the state already
        // matches it when the dialog reacts.
        mutableState.setValue("username");
        String value = (String) mutableState.getValue();
        this.dialog.onSourceChanged(value);
        return Unit.INSTANCE;
    }
}
