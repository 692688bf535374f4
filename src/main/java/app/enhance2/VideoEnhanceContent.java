/*
 * Root composable content for VideoEnhanceActivity. It collects the view model's purchaseFlow as
 * Compose state and wraps VideoEnhanceScreenContent in the app theme. The state object is handed
 * on instead of its value, so the read happens inside the inner composable, and only that part
 * reacts to new values.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.theme.AppTheme;
import app.ui.components.ComposableLambdaFactory;
import androidx.compose.runtime.SnapshotStateKt;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoEnhanceContent implements Function2 {

    public final VideoEnhanceActivity activity;

    public VideoEnhanceContent(VideoEnhanceActivity videoEnhanceActivity) {
        this.activity = videoEnhanceActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            VideoEnhanceActivity videoEnhanceActivity = this.activity;
            MutableState observeAsState = SnapshotStateKt.collectAsState(videoEnhanceActivity.getViewModel().purchaseFlow, null, composer, 0, 7);

            // The key -718405515 identifies this composable lambda in the composition. It must
            // stay fixed so the lambda keeps its slot across recompositions.
            Function2 function2 = ComposableLambdaFactory.create(-718405515, composer, new VideoEnhanceScreenContent(videoEnhanceActivity, observeAsState));
            // When the body is skipped, the theme and its content keep their earlier output.
            AppTheme.ProvideAppTheme(null, function2, composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
