/*
 * Checks how submitted answers become event parameters: one pair of question id and joined choices
 * per answer, with typed "other" text folded into the other choice.
 */
package com.synerix.android.questionnaire.model

import org.junit.Assert.assertEquals
import org.junit.Test

class QuestionnaireModelTest {

    @Test
    fun answerEventParamsJoinChoicesAndCarryOtherText() {
        val question = QuestionModel("q1", QuestionType.MultiChoice, "Why?", false, null,
            listOf(QuestionChoiceModel("a", "A", false), QuestionChoiceModel("c_other_x", "Other", true)))
        val model = QuestionnaireModel("q", "t", "s", listOf(question))
        val params = model.createAnswerEventParams(listOf(
            AnswerSubmitModel("q1", listOf("a", "c_other_x"), "too slow"),
            AnswerSubmitModel("unknown", listOf("c_other_x")),
        ))
        // The choices join with commas. c_other_x plus "too slow" becomes x_too slow. For an id
        // with no matching question, the raw choice id is kept.
        assertEquals(listOf("q1" to "a,x_too slow", "unknown" to "c_other_x"), params)
    }
}
