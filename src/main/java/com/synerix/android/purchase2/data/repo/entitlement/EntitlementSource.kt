/*
 * Fetches a user's entitlements from the server, parses the JSON reply with Gson, reports the
 * outcome to an optional event sink and passes each entitlement through the rewrite chain before
 * returning it. Each call builds an authenticated no-cache GET request and runs it while holding
 * this instance's mutex, so queries on one source never overlap. Any non-2xx response or parse
 * failure is logged and then thrown as IllegalStateException.
 */
package com.synerix.android.purchase2.data.repo.entitlement

import app.entitlement.EntitlementRewriteChain
import app.hashing.StringJoiner
import app.purchase.account.TokenFactory
import app.purchase.report.PurchaseEventSink
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsData
import com.synerix.android.purchase2.data.repo.HttpManager
import com.synerix.android.purchase2.data.repo.noCacheHeader
import com.synerix.android.purchase2.data.repo.withAuthHeader
import com.google.gson.Gson
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.CacheControl
import okhttp3.Request

class EntitlementSource(
    private val tokenFactory: TokenFactory,
    private val gson: Gson,
    val entitlementRewriterMgr: EntitlementRewriteChain,
    private val eventTracker: PurchaseEventSink? = null
) : IEntitlementSource {

    // Serializes entitlement queries
    private val mutex = Mutex()

    override suspend fun queryEntitlements(userId: String): EntitlementsData {
        return mutex.withLock {
            val request = Request.Builder()
                .url(entitlementQueryUrl)
                .withAuthHeader(tokenFactory.createToken(userId))
                .header("Cache-Control", CacheControl.Builder().noCacheHeader())
                .build()

            // The start event is logged before the request, so a failing call still leaves a start
            // record.
            eventTracker?.logSnapshotStart(mapOf("user_id" to userId))
            val call = HttpManager.okhttpClient.newCall(request)
            // execute() blocks the current thread while the mutex is held, so a slow response also
            // delays every query waiting on the lock.
            val response = call.execute()
            // OkHttp treats only status codes 200 to 299 as successful.
            if (response.isSuccessful) {
                // The body can be read only once, so its text is kept for the failure report
                var bodyText: String? = null
                val entitlementsData = try {
                    bodyText = response.body?.string()
                    gson.fromJson(bodyText, EntitlementsData::class.java)
                } catch (e: Throwable) {
                    eventTracker?.logSubscriptionStart(
                        mapOf(
                            "status" to "failed by gson transform",
                            "data" to bodyText?.take(100).orEmpty(),
                            "message" to e.message.toString().take(100)
                        )
                    )
                    throw IllegalStateException("Build EntitlementsData failed")
                }
                // A missing entitlement list is treated as empty, so the success report then
                // carries empty strings.
                val originEntitlements = entitlementsData.entitlements.orEmpty()
                eventTracker?.logSubscriptionStart(
                    mapOf(
                        "status" to "success",
                        "entitlementIds" to originEntitlements.joinToString(","){
                            it.entitlementId
                        },
                        "productIds" to originEntitlements.joinToString(",") {
                            it.productIdentifier
                        },
                        "expiresDateMss" to originEntitlements.joinToString(",") {
                            it.expiresDateMs.toString()
                        },
                        "purchaseDateMss" to originEntitlements.joinToString(",") {
                            it.purchaseDateMs.toString()
                        },
                    )
                )
                // copy keeps every other field and replaces only the list, with each entitlement
                // rewritten in its original order.
                entitlementsData.copy(
                    entitlements = originEntitlements.map {
                        entitlementRewriterMgr.rewrite(it)
                    },
                )
            } else {
                eventTracker?.logSubscriptionStart(
                    mapOf(
                        "status" to "failed by server",
                        "message" to response.message,
                        "code" to response.code.toString()
                    )
                )
                // A 404 with message "Not Found" is thrown as "Not Found(404)".
                throw IllegalStateException("${response.message}(${response.code})")
            }
        }
    }

    companion object {
        /**
         * The getter recomputes the URL on every access, so a changed base URL takes effect on the
         * next query.
         */
        val entitlementQueryUrl: String
            get() = StringJoiner.joinStrings(HttpManager.baseUrl, "/entitlements")
    }
}
