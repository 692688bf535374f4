/*
 * Collects answers to one questionnaire, keyed by question id. selectChoice builds or updates an
 * AnswerModel, stores it, and calls notifyProgress, which passes the answered and total counts to
 * the listener. The read methods return stored choices and answered state. getSubmitModels
 * converts the answers in the order the questions were first answered.
 */
package app.questionnaire

import com.synerix.android.questionnaire.model.AnswerModel
import com.synerix.android.questionnaire.model.QuestionModel
import com.synerix.android.questionnaire.model.QuestionType
import com.synerix.android.questionnaire.model.QuestionnaireModel
import questionnaire.ui.ProgressUpdater

class QuestionnaireAnswers(
    val questionnaire: QuestionnaireModel,
    private val progressListener: ProgressUpdater
) {

    /**
     * LinkedHashMap keeps first-insertion order, and replacing a value keeps its position.
     */
    val answers = LinkedHashMap<String, AnswerModel>()

    fun notifyProgress() {
        val answeredCount = answers.values.count {
            it.hasAnswer()
        }
        // The total counts every question, so with 3 of 5 answered the listener receives (this, 3,
        // 5).
        val totalCount = questionnaire.questions.size
        progressListener.invoke(this, answeredCount, totalCount)
    }

    fun selectChoice(question: QuestionModel, newChoice: String) {
        // For multi-choice questions, the new choice is toggled in the existing answer, or a
        // one-item answer is started. Other types replace the answer with just the new choice.
        val answerModel = if (question.type == QuestionType.MultiChoice) {
            val prevModel = answers[question.id]
            prevModel?.toggleChoice(newChoice)
                ?: AnswerModel(question, listOf(newChoice))
        } else {
            AnswerModel(question, listOf(newChoice))
        }
        answers[question.id] = answerModel
        notifyProgress()
    }

    fun getSubmitModels() = ArrayList(answers.values.map(AnswerModel::asSubmitModel))

    fun getChoices(questionId: String): List<String> {
        return answers[questionId]?.choices ?: emptyList()
    }

    fun isAnswered(question: QuestionModel): Boolean {
        return answers.values.firstOrNull { it.question.id == question.id }
            ?.hasAnswer() ?: false
    }

    // True when the only choice is "other" or a selected choice is "other".
    fun isOtherChoiceActive(question: QuestionModel): Boolean {
        // A question whose only choice is "other" returns true even before any answer. Every other
        // question checks the stored choices.
        if(question.choices.size != 1 || !question.choices[0].isOther) {
            val choices = answers[question.id]?.choices
            if (choices != null) {
                return choices.any { choicedId ->
                    question.findChoiceById(choicedId)?.isOther == true
                }
            }
            return false
        }
        return true
    }
}
