/*
 * Click action that stores "media_type" in the shared MutableState. It then hands the state's
 * current value to SettingsViewModel.applySelectType and returns Unit; AlbumSelector does the same
 * with "system_album".
 */
package app.dialog;

import androidx.compose.runtime.MutableState;
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaTypeSelector implements Function0 {
    public final SettingsViewModel navigator;
    public final MutableState state;

    public MediaTypeSelector(SettingsViewModel navigator, MutableState state) {
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue("media_type");
        String value = (String) this.state.getValue();
        navigator.applySelectType(value);
        return Unit.INSTANCE;
    }
}
