/*
 * For every emitted task, even null, sets the session's subscribed flag to true. It also calls
 * updateSubscribed(true) when the task has a media username.
 */
package app.home.viewmodel

import app.core.UserSession
import app.download4.DownloadTask
import kotlinx.coroutines.flow.FlowCollector

object ObserveListenerCollector : FlowCollector<DownloadTask?> {
    override suspend fun emit(value: DownloadTask?) {
        UserSession.getInstance().subscribed = true
        if ((value?.mediaInfo?.username) != null) {
            UserSession.getInstance().updateSubscribed(true)
        }
    }
}
