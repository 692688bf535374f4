/*
 * Checks QuestionnaireAnswers in plain JUnit. Multi-choice answers toggle and single-choice ones
 * replace. The progress callback receives answered and total counts after each change, and the
 * other choice is active only once picked. JUnit builds the class anew per test, so each test
 * starts with empty answers.
 */
package app.questionnaire

import com.synerix.android.questionnaire.model.QuestionChoiceModel
import com.synerix.android.questionnaire.model.QuestionModel
import com.synerix.android.questionnaire.model.QuestionType
import com.synerix.android.questionnaire.model.QuestionnaireModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QuestionnaireAnswersTest {

    private val other = QuestionChoiceModel("c_other_x", "Other", true)
    private val multi = QuestionModel("q1", QuestionType.MultiChoice, "Why?", false, null,
        listOf(QuestionChoiceModel("a", "A", false), QuestionChoiceModel("b", "B", false), other))
    private val single = QuestionModel("q2", QuestionType.SingleChoice, "Which?", false, null,
        listOf(QuestionChoiceModel("y", "Yes", false), QuestionChoiceModel("n", "No", false)))
    private val progress = ArrayList<Pair<Int, Int>>()
    /**
     * The callback appends an (answered, total) pair on each change; the tests read only the last
     * pair.
     */
    private val answers = QuestionnaireAnswers(QuestionnaireModel("q", "t", "s", listOf(multi, single))) { _, done, total -> progress += done to total }

    @Test
    fun multiChoiceTogglesAndSingleChoiceReplaces() {
        answers.selectChoice(multi, "a")
        answers.selectChoice(multi, "b")
        // Selecting a a second time removes it, leaving only b.
        answers.selectChoice(multi, "a")
        assertEquals(listOf("b"), answers.getChoices("q1"))
        answers.selectChoice(single, "y")
        answers.selectChoice(single, "n")
        assertEquals(listOf("n"), answers.getChoices("q2"))
        // Both questions now have a choice, so the last pair is 2 of 2.
        assertEquals(2 to 2, progress.last())
        // Removing b empties q1, so it is no longer answered and progress drops to 1 of 2.
        answers.selectChoice(multi, "b")
        assertFalse(answers.isAnswered(multi))
        assertEquals(1 to 2, progress.last())
        // Submit models follow question order, and q1 is still listed though it has no choice
        // left.
        assertEquals(listOf("q1", "q2"), answers.getSubmitModels().map { it.questionId })
    }

    @Test
    fun otherChoiceActiveOnlyWhenSelected() {
        assertFalse(answers.isOtherChoiceActive(multi))
        answers.selectChoice(multi, other.id)
        // Picking the other choice by its id is what makes it active.
        assertTrue(answers.isOtherChoiceActive(multi))
    }
}
