/*
 * Runs one of several unrelated zero-argument actions on a stored receiver, chosen by the arity
 * code passed at construction. Each branch casts the receiver to the type it needs, so a receiver
 * that does not match its code throws a ClassCastException when invoked. Code 0 and the fallback
 * branch perform side effects and return Unit. Codes 1 through 4 build and return an object: an
 * activity-scoped ParseViewModel, a CommonJsHolder, a configured BillingClient, or a one-element
 * list.
 */
package app.download.ui

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingState
import app.downloading.DownloadingViewModel
import app.downloading.PauseAllCoroutine
import app.main.ParseViewModel
import app.batchdownload.ContentTab
import app.download2.CommonJsHolder
import app.home2.HomeFragment
import app.web.browser.WebLinkFragment
import app.billing.BillingConnectionManager
import ub.Requests
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider

class ActionLambda(
    private val receiver: Any,
    private val arity: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (arity) {
            0 -> {
                receiver as DownloadingViewModel
                receiver.viewModelScope.launch(block = PauseAllCoroutine(2, null))
                // The event carries the number of tasks whose state is DOWNLOADING. For example,
                // with three tasks of which two are downloading, count is 2.
                DownloadingHistoryService.downloaderService.logEvent(
                    "downloading_pause_all_click",
                    "count" to receiver.loadingTasks.value.count { task -> task.loadingState == LoadingState.DOWNLOADING }
                )
                Unit
            }
            1 -> {
                receiver as HomeFragment
                // Because the provider is built on the activity rather than the fragment,
                // fragments hosted by the same activity get the same ParseViewModel instance.
                ViewModelProvider(receiver.requireActivity()).get(ParseViewModel::class.java)
            }
            2 -> {
                receiver as WebLinkFragment
                CommonJsHolder(receiver.activity, receiver.webView)
            }
            3 -> {
                receiver as BillingConnectionManager
                // Purchase updates from the built client are routed to the manager's own listener,
                // and pending purchases are enabled before build is called.
                BillingClient.newBuilder(receiver.context)
                    .setListener(receiver.purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build()
            }
            4 -> listOf(receiver as Requests.Request)
            else -> {
                // Any arity outside 0 to 4 treats the receiver as a tab-selection callback and
                // selects the STORY tab.
                @Suppress("UNCHECKED_CAST")
                (receiver as Function1<ContentTab, Unit>)(ContentTab.STORY)
                Unit
            }
        }
    }
}
