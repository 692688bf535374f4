/*
 * A Function0 with three behaviors picked by kind. Kind 0 closes the folder selector in a
 * SettingsViewModel and logs which resolution is checked. If one is checked, it saves that
 * resolution as the auto-download definition, updates the view model in a coroutine and turns
 * auto-download on. Kind 1 builds an EnhanceViewModelFactory2 from the activity's intent, and
 * other kinds return a log text about a GameUIState.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import java.util.Iterator;
import java.util.List;

import app.compat.ArrayConverter;
import app.download.CommonDataStoreUtil;
import app.download.EventAgent;
import app.enhance2.EnhanceViewModelFactory2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity;
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;
import selnevia.instagram.video.downloader.photo.view.activity.UpdateVideoDfCoroutine;
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState;
import kotlin.Pair;
import kotlin.Unit;

public final class StateProvider implements Function0 {

    public final int kind;
    public final Object target;

    public StateProvider(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SettingsViewModel settingsViewModel = (SettingsViewModel) obj;
                MutableStateFlow mutableStateFlow = settingsViewModel.getFolderDescriptor();
                Object value = mutableStateFlow.getValue();
                // Replaces folderDescriptor with a copy of its current pair whose first is false (closed).
                mutableStateFlow.setValue(((Pair) value).copy(Boolean.FALSE, ((Pair) value).getSecond()));
                Bundle bundle = ArrayConverter.createBundle();
                MutableStateFlow mutableStateFlow2 = settingsViewModel.getDefinitionOptions();
                // Finds the position of the first checked option for the log. With options [off,
                // on, on] the loop stops at the second item and logs 1; with none checked it runs
                // out and logs -1.
                Iterator iterator = ((List) mutableStateFlow2.getValue()).iterator();
                int checkedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        checkedIndex = -1;
                        break;
                    }
                    if (((DownloadSettingItem) iterator.next()).isChecked()) {
                        break;
                    }
                    checkedIndex++;
                }
                bundle.putInt("index", checkedIndex);
                EventAgent.logEvent("set_resolution_popup_click", bundle);
                // The list is read and scanned again to find the value to save. This gives the
                // same index as the logged one unless the flow's list changed in between.
                Iterator iterator2 = ((List) mutableStateFlow2.getValue()).iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!iterator2.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if (((DownloadSettingItem) iterator2.next()).isChecked()) {
                        break;
                    }
                    selectedIndex++;
                }
                // With no checked option nothing is saved and the auto-download setting is left as
                // it was; only the log records -1.
                if (selectedIndex != -1) {
                    CommonDataStoreUtil.INSTANCE.setAutoDownloadVideoDefinition(selectedIndex);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(settingsViewModel);
                    // The stored definition is written before the coroutine is launched, and
                    // auto-download is switched on after it, in that fixed order within this call.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateVideoDfCoroutine(settingsViewModel, selectedIndex, null));
                    CommonDataStoreUtil.INSTANCE.setAutoDownloadVideo(true);
                }
                return Unit.INSTANCE;
            case 1:
                VideoEnhanceActivity videoEnhanceActivity = (VideoEnhanceActivity) obj;
                Intent intent = videoEnhanceActivity.getIntent();
                // A missing intent and a missing "video_uri_key" extra both fall back to an empty
                // string, so the factory always receives a non-null URI string.
                String stringExtra = intent != null ? intent.getStringExtra("video_uri_key") : null;
                if (stringExtra == null) {
                    stringExtra = "";
                }
                return new EnhanceViewModelFactory2(stringExtra);
            default:
                GameUIState uiState = (GameUIState) obj;
                // The text uses the state's toString and is built anew each time invoke runs.
                return "game1 play state changed: " + uiState;
        }
    }
}
