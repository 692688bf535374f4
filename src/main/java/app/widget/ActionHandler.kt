/*
 * Bundles several unrelated actions behind one Function0, choosing the branch by the integer type
 * given at construction and casting payload to what that branch expects. Type 0 handles a floating
 * widget click: it records the pending url in WidgetUtils, logs a click event carrying it, and
 * then opens MainActivity in a new task or falls back to the startup flow. The other types build
 * log strings, call a callback with null, or read an intent extra; any type outside 0 to 4 treats
 * payload as an ArrayList.
 */
package app.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.Analytics
import app.init2.TaskStackChecker
import strings.StringFormatter
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlin.jvm.internal.Ref

class ActionHandler(@JvmField val payload: Any?, @JvmField val type: Int) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // A payload of the wrong class for the chosen type throws ClassCastException.
                val context = payload as Context
                // It must be set before logging, because the event's type value is read back from
                // it.
                WidgetUtils.pendingUrl = "action_floating"

                Analytics.logEvent(
                    "widget_click",
                    Bundle().apply {
                        putString("type", WidgetUtils.pendingUrl)
                    }
                )

                if (TaskStackChecker.hasAppTask(context)) {
                    val startIntent = Intent(context, MainActivity::class.java)
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(startIntent)
                } else {
                    WidgetUtils.openStartup(context, "action_floating")
                }
                return Unit
            }

            1 -> return "CacheUtils::calculateCacheSize: cacheSize = " + (payload as Ref.LongRef).element

            2 -> {
                (payload as Function1<Any?, Any?>).invoke(null)
                return Unit
            }

            3 -> {
                val activity: Activity = payload as PhotoEnhanceActivity
                return activity.intent.getStringExtra("trigger_type_key")
            }

            4 -> return StringFormatter.concat("Server product(", payload as String, ") need not acknowledge")

            else -> return "activatePurchaseAccounts: " + (payload as ArrayList<*>)
        }
    }
}
