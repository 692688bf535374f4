/*
 * ViewModelProvider.Factory that builds a QuestionnaireViewModel from the given context and
 * questionnaireId. Any class that QuestionnaireViewModel can't be assigned to gets an
 * IllegalStateException.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class QuestionnaireViewModelFactory(
     private val context: Context,
     private val questionnaireId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(QuestionnaireViewModel::class.java)) {
            // The unchecked cast holds because modelClass is QuestionnaireViewModel or one of its
            // supertypes.
            return QuestionnaireViewModel(context, questionnaireId) as T
        }
        throw IllegalStateException("Unknown ViewModel class")
    }
}
