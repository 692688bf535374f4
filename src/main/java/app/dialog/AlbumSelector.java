/*
 * Click action that writes "system_album" into the shared MutableState. It then passes the state's
 * current value to SettingsViewModel.applySelectType and returns Unit.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumSelector implements Function0 {
    public final SettingsViewModel navigator;
    public final MutableState state;


    public AlbumSelector(SettingsViewModel navigator, MutableState state) {
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state is set before the view model call, so both the UI reading the state and the
        // view model get the same selection.
        this.state.setValue("system_album");
        String value = (String) this.state.getValue();
        navigator.applySelectType(value);
        return Unit.INSTANCE;
    }
}
