/*
 * Receives purchase account ids and logs them, replaces AigcUserAssetsSync's pending ids with the
 * de-duplicated list, and then launches an app-scope coroutine that uploads pending updates.
 */
package purchase

import app.parse.ParseActionLambda

import androidx.compose.runtime.m4_2

import app.coroutine.AppScope

import com.synerix.android.purchase2.data.repo.entitlement.EntitlementSource

import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync

import kotlinx.coroutines.launch

import logging.AppLogger

internal class CustomEntitlementListener(
    val billingDataSource: EntitlementSource,
) : m4_2() {
    override fun b(purchaseAccounts: List<String>) {
        AppLogger.log(ParseActionLambda(purchaseAccounts, 2))
        // Clearing first means ids from earlier calls are dropped, not merged.
        AigcUserAssetsSync.pendingCodeIds.clear()
        AigcUserAssetsSync.pendingCodeIds.addAll(purchaseAccounts.distinct())
        AppScope.instance.launch { purchaseAccountSyncCoroutine() }
    }

    companion object {
        val TAG: String =
            Companion::class.java.simpleName
    }
}
