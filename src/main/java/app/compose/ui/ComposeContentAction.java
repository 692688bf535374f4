/*
 * Adapts two composable calls to the Function2(Composer, Integer) shape that Compose uses for
 * content lambdas. Kind 0 draws a score-dialog button from a stored modifier and click callback.
 * Any other kind draws a questionnaire question body from a stored question and answers object.
 * The first and second fields hold whichever pair the chosen kind needs and are cast again on
 * every invoke.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.questionnaire.QuestionnaireAnswers;

import com.android.now.questionnaire.model.QuestionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import questionnaire.ui.QuestionnaireScreenKt;

public final class ComposeContentAction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The trailing int becomes kind. The two objects must match the types the chosen branch casts
     * them to.
     */
    public ComposeContentAction(int i, Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The argument order differs from the questionnaire branch: flags and composer
                // come before modifier and callback.
                ScoreDialogStarsComposeKt.ScoreDialogButton(RecomposeScopeImplKt.updateChangedFlags(55), composer, modifier, function0);
                return Unit.INSTANCE;
            default:
                QuestionModel questionModel = (QuestionModel) this.first;
                QuestionnaireAnswers questionnaireAnswers = (QuestionnaireAnswers) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                QuestionnaireScreenKt.QuestionBody(questionModel, questionnaireAnswers, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
