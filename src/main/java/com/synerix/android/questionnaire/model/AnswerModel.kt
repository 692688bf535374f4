/*
 * Holds one question's selected choice IDs and typed text; toggleChoice returns new copies, and
 * asSubmitModel drops the question for submission.
 */
package com.synerix.android.questionnaire.model

import androidx.annotation.Keep
import java.util.regex.Pattern

@Keep
data class AnswerModel(
    val question: QuestionModel,
    val choices: List<String>,
    val inputText: String = ""
) {

    /**
     * The pattern requires some text before an @ and only non-whitespace after it.
     */
    private fun isValidEmail(input: String): Boolean {
        val pattern = Pattern.compile("^(.+)@(\\S+)$")
        val matcher = pattern.matcher(input)
        return matcher.matches()
    }

    val questionId: String
        get() = question.id

    fun asSubmitModel(): AnswerSubmitModel {
        return AnswerSubmitModel(questionId, choices, inputText)
    }

    /**
     * A question with exactly one option counts as answered only once text is typed; otherwise any
     * selected choice ID is enough.
     */
    fun hasAnswer(): Boolean {
        return if (question.choices.size == 1 && inputText.isEmpty()) {
            false
        } else {
            choices.isNotEmpty()
        }
    }

    fun hasInvalidEmail(): Boolean {
        return question.isEmailInput() && !isValidEmail(inputText)
    }

    /**
     * Toggling "a" in ["a","b"] gives ["b"], and toggling "c" gives ["a","b","c"]; distinct then
     * removes repeated IDs.
     */
    fun toggleChoice(changedChoiceId: String): AnswerModel {
        return copy(
            choices = (if (choices.contains(changedChoiceId)) {
                choices - changedChoiceId
            } else {
                choices + changedChoiceId
            }).distinct()
        )
    }
}
