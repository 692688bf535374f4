/*
 * Invoking the job logs the answers as an analytics event named after the questionnaire. It gives
 * up without logging when no loader instance or config value exists.
 */
package viewmodel

import com.synerix.android.questionnaire.model.QuestionnaireModel
import com.synerix.android.questionnaire.model.AnswerSubmitModel
import config.ConfigStore
import analytics.realtime.AcceptAllFilter
import questionnaire.QuestionnaireLoader

/**
 * 用于通知上层 app sdk 中的填写数据
 */
class SubmitQuestionnaireJob(
    private val questionnaire: QuestionnaireModel, private val answers: ArrayList<AnswerSubmitModel>
) {
    operator fun invoke() {
        if (QuestionnaireLoader.instance == null) return

        val baseConfig = ConfigStore.config.value ?: return

        // For example, a questionnaire id of 42 gives the event name "wj_42".
        val eventName = "wj_${questionnaire.id}"
        val bundle = questionnaire.bundleAnswers(answers)
        // The bundle comes from bundleAnswers and is sent through the config's analytics with 0L
        // and AcceptAllFilter.instance.
        baseConfig.analytics.logEvent(eventName, bundle, 0L, AcceptAllFilter.instance)
    }
}
