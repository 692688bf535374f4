/*
 * Lists the four question kinds a QuestionModel can carry.
 */
package com.synerix.android.questionnaire.model

import androidx.annotation.Keep

@Keep
enum class QuestionType {
    SingleChoice, MultiChoice, SingleRow, SingleDropDown
}
