/*
 * Checks that a single-row question whose only choice takes typed input counts as answered only
 * when text is present. The typed text is then checked as an email address.
 */
package com.synerix.android.questionnaire.model

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AnswerModelTest {

    /**
     * One choice, with an empty label and the input flag set, on a question of email kind.
     */
    private val emailOnly = QuestionModel("q", QuestionType.SingleRow, "Mail", false, "email", listOf(QuestionChoiceModel("c_other_mail", "", true)))

    @Test
    fun singleInputQuestionNeedsTextAndValidEmail() {
        // Picking the input choice without typing anything does not count as an answer.
        assertFalse(AnswerModel(emailOnly, listOf("c_other_mail")).hasAnswer())
        val typed = AnswerModel(emailOnly, listOf("c_other_mail"), "me@mail.com")
        assertTrue(typed.hasAnswer())
        assertFalse(typed.hasInvalidEmail())
        // Text without an @ and a domain is reported as an invalid email.
        assertTrue(AnswerModel(emailOnly, listOf("c_other_mail"), "me at mail").hasInvalidEmail())
    }
}
