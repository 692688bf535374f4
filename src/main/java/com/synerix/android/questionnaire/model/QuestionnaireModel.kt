/*
 * Maps each submitted answer to a pair of its questionId and its choice labels joined by commas,
 * optionally packed into a Bundle, and can reshuffle every question's options.
 */
package com.synerix.android.questionnaire.model

import android.os.Bundle
import androidx.annotation.Keep
import androidx.core.os.bundleOf

@Keep
data class QuestionnaireModel(
    val id: String,
    val title: String,
    val subTitle: String,
    val questions: List<QuestionModel>
) {

    private fun choiceLabel(
        question: QuestionModel?,
        submit: AnswerSubmitModel,
        choiceId: String
    ): String {
        val c = question?.findChoiceById(choiceId)
        // An other option appends the typed text and then loses its prefix, so "c_other_1" with
        // input "x" becomes "1_x"; an unknown question or choice keeps the plain ID.
        return if (c != null && c.isOther) {
            val label =
                choiceId + (if (submit.inputText.isNotEmpty()) "_${submit.inputText}" else "")
            label.replace("c_other_", "")
        } else {
            choiceId
        }
    }

    fun bundleAnswers(answers: List<AnswerSubmitModel>): Bundle {
        // When question IDs repeat, only the last value survives, because later Bundle puts
        // overwrite earlier ones.
        return bundleOf(*createAnswerEventParams(answers).toTypedArray())
    }

    fun createAnswerEventParams(answers: List<AnswerSubmitModel>): List<Pair<String, String>> {
        return answers.map { a ->
            val q = questions.firstOrNull { it.id == a.questionId }
            val value = a.choices.joinToString(",") { choiceLabel(q, a, it) }
            a.questionId to value
        }
    }

    fun shuffleChoices(): QuestionnaireModel {
        return copy(
            questions = questions.map { it.shuffleChoices() }
        )
    }
}
