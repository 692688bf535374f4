package app.init2

import android.app.ActivityManager
import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object TaskStackChecker {
    @JvmField val activeState = MutableStateFlow(true)
    /**
     * No replay or buffer: emit suspends until every subscriber receives the value, and the value
     * is dropped when none are collecting.
     */
    val events = MutableSharedFlow<Unit>()

    // True when one of the app's tasks has a base activity from this package.
    fun hasAppTask(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.appTasks.any { task ->
            task.taskInfo.baseActivity?.packageName == context.packageName
        }
    }
}
