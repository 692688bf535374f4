/*
 * One selectable option; isOther options are never shuffled and carry typed text.
 */
package com.synerix.android.questionnaire.model

import androidx.annotation.Keep

@Keep
data class QuestionChoiceModel(
    val id: String,
    val desc: String,
    val isOther: Boolean
)
