/*
 * Tests QuestionnaireParser on a saved questionnaire JSON stream and on truncated input. It also
 * checks the model's helpers for email input, lookup of a choice by id, and shuffling.
 */
package questionnaire

import com.synerix.android.questionnaire.model.QuestionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class QuestionnaireParserTest {

    @Test
    fun parsesSavedQuestionnaireJson() {
        // The single question holds an ordinary choice and an "other" choice, so the shuffle check
        // has an "other" choice to keep in first place.
        val json = """{"id":"q2024","title":"Tell us","subTitle":"1 min","questions":[
            {"id":"q1","type":"MultiChoice","desc":"Why?","randomChoice":true,"input_type":"email",
             "choices":[{"id":"c1","desc":"A","isOther":false},{"id":"c_other_x","desc":"Other","isOther":true}]}]}"""
        val model = QuestionnaireParser.parse(json.byteInputStream())
        assertEquals("q2024", model.id)
        val question = model.questions.single()
        assertEquals(QuestionType.MultiChoice, question.type)
        assertTrue(question.isEmailInput())
        assertEquals(true, question.findChoiceById("c_other_x")!!.isOther)
        // Shuffling keeps "other" choices first.
        assertEquals("c_other_x", model.shuffleChoices().questions.single().choices.first().id)
    }

    /**
     * Any Exception subtype passes; the test does not pin which one the parser throws.
     */
    @Test(expected = Exception::class)
    fun malformedJsonThrows() {
        QuestionnaireParser.parse("{\"id\":".byteInputStream())
    }
}
