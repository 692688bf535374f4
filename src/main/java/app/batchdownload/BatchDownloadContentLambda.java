/*
 * Holds an activity and, when invoked with a composer, draws that activity's Content composable,
 * returning Unit to fit the two-argument content-lambda shape.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BatchDownloadContentLambda implements Function2 {
	public final BatchDownloadActivity activity;
	public BatchDownloadContentLambda(BatchDownloadActivity activity, int changed) {
		this.activity = activity;
	}
	@Override
	public final Object invoke(Object composer, Object changed) {
		// The flags are always updateChangedFlags(1), whatever changed value arrives.
		activity.Content((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
		return Unit.INSTANCE;
	}
}
