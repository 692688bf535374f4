/*
 * A callback that receives the answers plus the answered and total question counts.
 */
package questionnaire.ui

import app.questionnaire.QuestionnaireAnswers

/**
 * Told after every change of the answers: how many questions have an answer, of how many.
 */
fun interface ProgressUpdater {
    operator fun invoke(answers: QuestionnaireAnswers, answeredCount: Int, totalCount: Int)
}
