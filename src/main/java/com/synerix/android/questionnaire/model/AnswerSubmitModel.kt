/*
 * Answer payload keyed by question ID, produced by AnswerModel.asSubmitModel.
 */
package com.synerix.android.questionnaire.model

import androidx.annotation.Keep

@Keep
data class AnswerSubmitModel(
    val questionId: String,
    val choices: List<String>,
    val inputText: String = ""
)
