/*
 * Reads the whole stream as text and maps it to a QuestionnaireModel with a new Gson. The stream
 * is closed even when parsing fails.
 */
package questionnaire

import com.synerix.android.questionnaire.model.QuestionnaireModel
import com.google.gson.Gson
import java.io.InputStream

object QuestionnaireParser {
    fun parse(inputStream: InputStream): QuestionnaireModel =
        inputStream.use {
            Gson().fromJson(it.bufferedReader().readText(), QuestionnaireModel::class.java)
        }
}
