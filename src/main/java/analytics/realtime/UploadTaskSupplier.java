/*
 * Supplies three values by kind from one stored argument. It gives a remaining-file message for
 * the pending upload directory, a new PlayStateSource built for a video enhance view model, or a
 * removal log line for timeline data.
 */
package analytics.realtime;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.core.StoryConfigSupplier;

import app.enhance2.VideoEnhanceViewModel;

import app.playcontrol.PlayStateSource;

import app.timeline2.InsTimelineData;

import com.android.now.appcontext.AppContextHolder;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

public final class UploadTaskSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public UploadTaskSupplier(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                File pendingDir = (File) this.arg;
                // listFiles returns null when the path is not a readable directory, giving "remain
                // null files"; with three entries left it reads "remain 3 files", and
                // subdirectories count because no filter is applied.
                File[] listFiles = pendingDir.listFiles();
                return "Upload finish, remain " + (listFiles != null ? Integer.valueOf(listFiles.length) : null) + " files";
            case 1:
                VideoEnhanceViewModel viewModel = (VideoEnhanceViewModel) this.arg;
                AppContextHolder.Companion.getClass();
                Context context = AppContextHolder.AppContextCompanion.getAppContext();
                // The source runs in the view model's scope, so its coroutines end when the view
                // model is cleared; it gets the application context, not an activity.
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                StoryConfigSupplier repository = new StoryConfigSupplier(1);
                VideoEnhanceViewModel.EnhanceViewModelMarker marker = new VideoEnhanceViewModel.EnhanceViewModelMarker();
                return new PlayStateSource(context, scope, repository, marker);
            default:
                InsTimelineData insTimelineData = (InsTimelineData) this.arg;
                StringBuilder sb = new StringBuilder("TimelineTT:: removeInsTimelineData: insTimelineData: ");
                sb.append(insTimelineData);
                return sb.toString();
        }
    }
}
