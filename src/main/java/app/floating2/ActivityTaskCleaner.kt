/*
 * Finishes and removes each of this app's tasks whose top activity has the same class name as the
 * given activity, found through ActivityManager.appTasks.
 */
package app.floating2

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

/**
 * Matching is by class name only, so any task topped by an instance of that class is removed,
 * including the caller's own task.
 */
object ActivityTaskCleaner {
    /**
     * 从任务栈中移除指定 Activity 的任务
     */
    fun removeActivityTasks(activity: Activity) {
        // 强制转换为 ActivityManager 类型
        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // 获取所有应用任务列表
        val appTasks = activityManager.appTasks

        // 遍历所有任务
        for (task in appTasks) {
            // 获取任务信息
            val taskInfo = task.taskInfo

            // 检查任务的顶层Activity
            val topActivity = taskInfo.topActivity

            // 如果找到目标Activity
            if (topActivity != null && topActivity.className == activity.javaClass.name) {
                // 完成并移除该任务
                task.finishAndRemoveTask()
            }
        }
    }
}
