/*
 * Turns purchase and billing callbacks into analytics events, each callback sending one fixed
 * event name with its data packed into a Bundle. Every instance method funnels through logEvent,
 * which adds entry statistics and a new/old user type for vip_subscribe_succeed before handing off
 * to EventAgent. logIssueResolved also checks the time since first startup and hands milestone
 * events to PendingTasks.
 */
package purchase

import android.os.Bundle
import androidx.core.os.bundleOf
import app.core.PendingTasks
import app.core.PrefsHelper
import app.core.StartupStats
import app.download.EventAgent
import app.purchase.report.PurchaseEventSink
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.TimeUtils
import selnevia.instagram.video.downloader.photo.purchase.PurchaseHelper
import java.text.ParseException
import java.util.concurrent.TimeUnit

class PurchaseEventLogger : PurchaseEventSink {
    companion object {
        @JvmStatic
        fun logVipProduct(from: String, productId: String) {
            EventAgent.logEvent("vip_product", bundleOf("from" to from, "product_id" to productId))
        }
    }

    override fun logPurchaseStart(params: Map<String, String>) {
        // Spreads the map's entries as String extras; an empty map sends the event with an empty
        // Bundle.
        logEvent("gp_query_purchases", bundleOf(*params.toList().toTypedArray()))
    }

    override fun logPurchaseSuccess(params: Map<String, String>) {
        logEvent("vip_perform_process", bundleOf(*params.toList().toTypedArray()))
    }

    override fun logPurchaseFailure(params: Map<String, String>) {
        logEvent("gp_query_purchases_result", bundleOf(*params.toList().toTypedArray()))
    }

    override fun logRestoreStart(params: Map<String, String>) {
        logEvent("gp_acknowledge_purchase_result", bundleOf(*params.toList().toTypedArray()))
    }

    override fun logRestoreSuccess(params: Map<String, String>) {
        logEvent("vip_perform_process_result", bundleOf(*params.toList().toTypedArray()))
    }

    override fun logUserProperty(productId: String, from: String) {
        logEvent("vip_restore_success", bundleOf("from" to from, "product_id" to productId))
    }

    override fun logSubscriptionStart(params: Map<String, String>) {
        logEvent("vip_query_entitlements_result", bundleOf(*params.toList().toTypedArray()))
    }

    override fun logSubscriptionSuccess(params: Map<String, String>) {
        logEvent("vip_get_all_history_ids", bundleOf(*params.toList().toTypedArray()))
    }

    override fun logScreen(type: String) {
        logEvent("gp_billing_setup", bundleOf("type" to type))
    }

    override fun logIssueDetected(details: Map<String, String>) {
        logEvent("gp_acknowledge_purchase", bundleOf(*details.toList().toTypedArray()))
    }

    override fun logIssueResolved(productId: String, orderId: String, userId: String, from: String) {
        val params = bundleOf(
            "from" to from,
            "product_id" to productId,
            "order_id" to orderId,
            "user_id" to userId
        )
        // Goes through logEvent, whose vip_subscribe_succeed branch adds entry counts and the user
        // type to this Bundle.
        logEvent("vip_subscribe_succeed", params)
        // Elapsed time since first startup decides the milestones; e.g. 30 hours passes only the
        // 48-hour check, while 10 hours passes both.
        val duration = System.currentTimeMillis() - StartupStats.getFirstStartupTime()

        // The two checks are independent, so under 24 hours both keys are passed to
        // PendingTasks.logOnce.
        if (duration < TimeUnit.HOURS.toMillis(24)) {
           PendingTasks.logOnce("TIME24H", "recharge_success_24h")

        }
        if (duration < TimeUnit.HOURS.toMillis(48)) {
           PendingTasks.logOnce("TIME48H", "recharge_success_48h")

        }

    }

    override fun logSnapshotStart(params: Map<String, String>) {
        logEvent("vip_query_entitlements", bundleOf(*params.toList().toTypedArray()))
    }

    override fun logSnapshotSent(productId: String, orderId: String, userId: String, from: String) {
        logEvent(
            "vip_subscribe_succeed_gp",
            bundleOf("from" to from, "product_id" to productId, "order_id" to orderId, "user_id" to userId)
        )
    }

    override fun logSnapshotFailed(params: Map<String, String>) {
        logEvent("vip_update_db", bundleOf(*params.toList().toTypedArray()))
    }

    override fun logSnapshotSkipped(params: Map<String, String>) {
        logEvent("vip_read_from_db", bundleOf(*params.toList().toTypedArray()))
    }

    fun logEvent(eventName: String, params: Bundle) {
        if (eventName == "vip_subscribe_succeed") {
            // Any exception here, from parsing or the forced date, is swallowed and the event is
            // still sent, just without the extra fields.
            runCatching {
                val totalDays = PrefsHelper.getInt2("enter_total_days")
                val totalTimes = PrefsHelper.getInt2("enter_total_times")
                val dailyTimeString = PrefsHelper.getString("enter_daily_times")
                // Expects two parts split by |; e.g. a|5 gives 5, any other shape gives -1, and a
                // non-numeric second part throws.
                val dailyTimeDate = dailyTimeString.split("|")
                val dailyTimes = if (dailyTimeDate.size == 2) {
                    val dailyDate = dailyTimeDate[0]
                    val dailyTimesStr = dailyTimeDate[1]
                    dailyTimesStr.toInt()
                } else {
                    -1
                }


                val firstStartupTime = StartupStats.getFirstStartupTime()
                val dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                // A parse failure yields null, which the !! below turns into an exception caught
                // by runCatching.
                val targetDate = try {
                    dateFormat.parse("2024-12-04 00:00:00")
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }

                // Users whose first startup is strictly after the fixed cutoff count as new; equal
                // or earlier count as old.
                val isNewUser = firstStartupTime > targetDate!!.time
                val userType = if (isNewUser) {
                    "new"
                } else {
                    "old"
                }

                // Writes into the caller's Bundle, so the passed object itself is changed.
                params.putInt("enter_total_days", totalDays)
                params.putInt("enter_total_times", totalTimes)
                params.putInt("enter_daily_times", dailyTimes)
                params.putString("enter_user_type", userType)

            }
        }
        EventAgent.logEvent(eventName, params)
    }

    fun logVipShow(from: String, builder: Bundle.() -> Unit) {
        // The builder runs after from is set, so it can add extras or overwrite from.
        logEvent("vip_show", bundleOf("from" to from).apply(builder))
    }

    fun logMultiPurchases(purchases: List<Purchase>) {
        // Each purchase adds four indexed keys; two purchases give order_id_0 through
        // purchase_time_1, eight extras in all, with null fields sent as empty strings.
        val multiData = purchases.mapIndexed { i, p ->
            listOf(
                "order_id_$i" to (p.orderId ?: ""),
                "product_id_$i" to (p.skus.firstOrNull { it != null } ?: ""),
                "user_id_$i" to (p.accountIdentifiers?.obfuscatedAccountId ?: ""),
                "purchase_time_$i" to p.purchaseTime.toString()
            )
        }.flatten()
        logEvent("vip_multi_purchases", bundleOf(*multiData.toTypedArray()))
    }
}
