/*
 * Stores the string result of an activity launch from AigcCreateActivity as the selected image
 * path in that activity's view model state.
 */
package aigc.create;

import androidx.activity.result.ActivityResultCallback;

import kotlinx.coroutines.flow.MutableStateFlow;

import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity;

public final class AigcActivityCallback implements ActivityResultCallback {
    public final AigcCreateActivity $activity;

    public AigcActivityCallback(AigcCreateActivity aigcCreateActivity) {
        this.$activity = aigcCreateActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result is cast directly to String, so a result of another type throws
        // ClassCastException. A null result or a null viewModel is dropped, and the earlier path
        // stays in place.
        String str = (String) obj;
        AigcCreateActivity aigcCreateActivity = this.$activity;
        AigcCreateViewModel aigcCreateViewModel = aigcCreateActivity.viewModel;
        if (aigcCreateViewModel != null && str != null) {
            MutableStateFlow selectedImagePathState = aigcCreateViewModel.selectedImagePathState;
            selectedImagePathState.setValue(str);
        }
    }
}
