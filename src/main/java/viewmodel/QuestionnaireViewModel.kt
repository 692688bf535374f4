/*
 * Loads one questionnaire on an IO coroutine when the view model is created. isLoading is true
 * while the load runs, and result then holds the model, or null if loading fails.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synerix.android.questionnaire.model.QuestionnaireModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import questionnaire.QuestionnaireLoader

class QuestionnaireViewModel(
    private val context: Context, private val questionnaireId: String
) : ViewModel() {
    val result = MutableStateFlow<QuestionnaireModel?>(null)
    /**
     * The type allows null, but this class only ever sets true or false.
     */
    val isLoading = MutableStateFlow<Boolean?>(false)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.value = true
            // This is null when QuestionnaireLoader.instance is null, and runCatching turns any
            // exception from load into null as well.
            result.value = runCatching { QuestionnaireLoader.instance?.load(context, questionnaireId) }.getOrNull()
            isLoading.value = false
        }
    }
}
