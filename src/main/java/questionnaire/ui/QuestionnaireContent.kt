/*
 * Fills a lazy list in a fixed order: the title, one row per question drawn by ChoiceItemContent,
 * a spacer, and the submit button wired to onSubmit. The subtitle comes last and appears only when
 * it is non-empty.
 */
package questionnaire.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.questionnaire.QuestionnaireAnswers
import com.synerix.android.questionnaire.model.QuestionnaireModel

internal class QuestionnaireContent(
    private val questionnaire: QuestionnaireModel,
    private val answers: QuestionnaireAnswers,
    private val onSubmit: (QuestionnaireModel, QuestionnaireAnswers) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            QuestionnaireTitleItem(questionnaire = questionnaire)
        }

        val questions = questionnaire.questions
        // A null key lets positions stand as item identities, and the third argument supplies each
        // question's content type.
        scope.items(
            questions.size,
            null,
            { index -> NullResultLambda.INSTANCE(questions[index]) },
            ChoiceItemContent(questions, answers)
        )

        scope.item(content = QuestionnaireLambdas.spacerLambda)

        scope.item {
            SubmitButtonItem(questionnaire, answers, onSubmit)
        }

        if (questionnaire.subTitle.isNotEmpty()) {
            scope.item {
                SubTitleItem(questionnaire)
            }
        }
    }

}
