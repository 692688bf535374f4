/*
 * Function0 that, for variant 1, launches a generate-click coroutine in the view model's scope.
 * For variant 2 it starts a video export on the activity, and for any other value it returns a log
 * line describing the game UI state. The two action variants return Unit. Variant 0 has no case of
 * its own, so it takes the log-line path.
 */
package app.callbacks2;


import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity;
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState;

import app.enhance2.GenerateClickCoroutine;
import app.enhance2.PhotoEnhanceViewModel;


import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;

/**
 * The receiver must match the variant: PhotoEnhanceViewModel for 1, VideoEnhanceActivity for 2,
 * or GameUIState for all other values.
 */
public final class TcBundleAction implements Function0 {
    public final int variant;
    public final Object receiver;

    public TcBundleAction(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.receiver;
        switch (i) {
            case 1:
                PhotoEnhanceViewModel photoEnhanceViewModel = (PhotoEnhanceViewModel) obj;
                // getClass() throws NullPointerException on a null view model before the launch.
                photoEnhanceViewModel.getClass();
                // The coroutine is tied to viewModelScope, so it is cancelled when the view model
                // is cleared. launch returns at once without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(photoEnhanceViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GenerateClickCoroutine(photoEnhanceViewModel, null));
                return Unit.INSTANCE;
            case 2:
                VideoEnhanceActivity videoEnhanceActivity = (VideoEnhanceActivity) obj;
                // exportVideo runs on the caller's thread, and Unit is returned only after it
                // returns.
                videoEnhanceActivity.exportVideo();
                return Unit.INSTANCE;
            default:
                return "game2UIFlow changed: " + ((GameUIState) obj);
        }
    }
}
