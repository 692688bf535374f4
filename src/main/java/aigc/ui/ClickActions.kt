/*
 * Runs one of several unrelated actions picked by actionId, casting target to the type that branch
 * expects. A target of the wrong type throws ClassCastException. The result is whatever the branch
 * yields: Unit, the openUrl result, or a new BillingConnectionManager.
 */
package aigc.ui

import android.content.Intent
import androidx.core.os.bundleOf
import com.android.now.appcontext.AppContextHolder
import app.core.AppUtils
import app.download.EventAgent
import app.core.RemoteConfig
import app.core.WhatsAppGroupLinkConfig
import app.billing.BillingConnectionManager
import app.billing.BillingDataSource
import selnevia.instagram.video.downloader.photo.aigc.ui.history.AigcHistoryActivity
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity

class ClickActions(private val target: Any, private val actionId: Int) : () -> Any {
    override fun invoke(): Any = when (actionId) {
        0 -> {
            val fragment = target as AiGenerateFragment
            val context = fragment.requireContext()
            context.startActivity(Intent(context, AigcHistoryActivity::class.java))
        }

        // Calls target as a function and discards its result.
        1 -> {
            (target as () -> Any?).invoke()
            Unit
        }
        2 -> {
            val activity = target as MemberCenterActivity
            // The event's "type" value records whether the package com.whatsapp is installed.
            val isInstalled = com.blankj.utilcode.util.AppUtils.isAppInstalled("com.whatsapp")
            EventAgent.logEvent(
                "vip_center_whatsapp_group_click",
                bundleOf(
                    "type" to isInstalled,
                ),
            )
            // The link config's result is cast to String, so a non-string value throws here.
            AppUtils.openUrl(activity, WhatsAppGroupLinkConfig().invoke() as String)
        }

        else -> {
            val dataSource = target as BillingDataSource
            val context = AppContextHolder.getContext()
            val config = BillingDataSource.billingConfig()
            // The same data source fills two constructor parameters; the manager is returned, not
            // kept.
            BillingConnectionManager(context, dataSource, dataSource, config)
        }
    }
}
