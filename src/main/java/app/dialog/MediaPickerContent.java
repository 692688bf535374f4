/*
 * Composable lambda with two modes chosen by type. Mode 0 draws one browser media item with its
 * action, and any other mode draws a questionnaire question with its answer holder. The two Object
 * fields change meaning with the mode and are cast on each invoke, so a mismatched pair fails with
 * ClassCastException.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.questionnaire.QuestionnaireAnswers;
import questionnaire.ui.QuestionnaireScreenKt;

import com.synerix.android.questionnaire.model.QuestionModel;

import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaPickerContent implements Function2 {
    /**
     * Taken from the last constructor argument. 0 selects the media item and every other value
     * selects the question.
     */
    public final int type;
    public final Object media;
    public final Object action;

    /**
     * The first int argument is not stored and only i2 picks the mode, so (5, m, a, 0) builds a
     * media-item renderer.
     */
    public MediaPickerContent(int i, Object obj, Object obj2, int i2) {
        this.type = i2;
        this.media = obj;
        this.action = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                BrowserMediaBean browserMediaBean = (BrowserMediaBean) this.media;
                Function0 function0 = (Function0) this.action;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The caller's flags are only checked for null. MediaItem always receives
                // RecomposeScopeImplKt.updateChangedFlags(1).
                BrowserMultiSelectedDialogKt.MediaItem(browserMediaBean, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                QuestionModel questionModel = (QuestionModel) this.media;
                QuestionnaireAnswers questionnaireAnswers = (QuestionnaireAnswers) this.action;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The caller's flags are only checked for null. QuestionContent always receives
                // RecomposeScopeImplKt.updateChangedFlags(1).
                QuestionnaireScreenKt.QuestionContent(questionModel, questionnaireAnswers, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
