package firebase.perf

import flow.FlowSource
import flow.replayValues

/**
 * Both ids are inserted into the path as given, without encoding.
 */
fun buildConsoleUrl(projectId: String, appId: String): String =
    "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"

/**
 * Returns the first replayed value of this source, or null.
 */
fun <T> FlowSource<T>.toFlowValue(): T? =
    replayValues().firstOrNull()
