/*
 * Root composable content for VideoExportingActivity. It collects the view model's progressFlow
 * and statusFlow as Compose state and passes both, with the export config, to ExportContentLambda
 * inside the app theme. The config is fixed at construction, so a different config needs a new
 * VideoExportContent.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.theme.AppTheme;
import app.ui.components.ComposableLambdaFactory;
import androidx.compose.runtime.SnapshotStateKt;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity;
import videoconfig.VideoEnhanceConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoExportContent implements Function2 {

    public final VideoExportingActivity activity;
    public final VideoEnhanceConfig config;

    public VideoExportContent(VideoExportingActivity videoExportingActivity, VideoEnhanceConfig videoEnhanceConfig) {
        this.activity = videoExportingActivity;
        this.config = videoEnhanceConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body may be skipped only when the low two bits of the incoming flags equal 2.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            VideoExportingActivity videoExportingActivity = this.activity;

            MutableState observeAsState = (MutableState) SnapshotStateKt.collectAsState(videoExportingActivity.getViewModel().progressFlow, null, composer, 0, 7);
            // ExportContentLambda receives the status state first and the progress state second,
            // the reverse of the order in which they are collected.
            MutableState observeAsState2 = (MutableState) SnapshotStateKt.collectAsState(videoExportingActivity.getViewModel().statusFlow, null, composer, 0, 7);
            // The key 681463861 ties this composable lambda to its place in the composition and
            // must stay stable between recompositions.
            AppTheme.ProvideAppTheme(null, ComposableLambdaFactory.create(681463861, composer, new ExportContentLambda(this.config, videoExportingActivity, observeAsState2, observeAsState)), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
