/*
 * Describes one question and its options. shuffleChoices returns the same instance when
 * randomChoice is false, otherwise a copy with every other option first and the rest in random
 * order.
 */
package com.synerix.android.questionnaire.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionModel(
    val id: String,
    val type: QuestionType,
    val desc: String,
    val randomChoice: Boolean,
    @field:SerializedName("input_type")
    val inputType: String?,
    val choices: List<QuestionChoiceModel>
) {

    /**
     * Returns null when no option has that ID, or the first match if IDs repeat.
     */
    fun findChoiceById(choiceId: String): QuestionChoiceModel? {
        return choices.firstOrNull { it.id == choiceId }
    }

    fun isEmailInput(): Boolean {
        // This is an exact, case-sensitive match, and a null inputType gives false.
        return inputType == "email"
    }

    fun shuffleChoices(): QuestionModel {
        if (!randomChoice) {
            return this
        }
        // 随机排列 other 之外的选项
        val lessShuffledChoices = choices.filter { !it.isOther }.shuffled()
        // 收集所有的 other 选项
        val otherChoices = choices.filter { it.isOther }

        // other 选项放在最前面
        return this.copy(choices = otherChoices + lessShuffledChoices)
    }
}
