/*
 * Compose content lambda that shows the guide dialog using guide data taken from the value of the
 * state returned for QAActivity.logger. When the changed bits let it run, it reads that state,
 * then fetches or creates the remembered callback and passes both to GuidDialog. Otherwise it
 * skips the group.
 */
package app.feedback;

import androidx.compose.runtime.Composer;

import app.guide.BrowserDownloadGuidKt;
import app.guide.GuidDefaultData;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.qa.QAActivity;

import lambdas.GroupedLambda;

import kotlin.jvm.functions.Function2;

public final class QAScreenContent
implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = (Integer) object2;
        // Rendering depends on the low bits of changed; when the test fails, composer.skipToGroupEnd runs
        // instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            GuidDefaultData guideData = (GuidDefaultData) n6.b_2.c(QAActivity.logger, null, composer, 0, 7).getValue();
            Object remembered = composer.rememberedValue();
            // The GroupedLambda is created only on the first composition and stored in the
            // composer. Later recompositions reuse the same instance, so GuidDialog sees an
            // unchanged callback argument.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new GroupedLambda(3);
                composer.updateRememberedValue(remembered);
            }
            BrowserDownloadGuidKt.GuidDialog(guideData, (kotlin.jvm.functions.Function0) remembered, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
