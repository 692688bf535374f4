/*
 * Fetches FHD post data for a url and either records a failure, asks users without an entitlement
 * to watch a rewarded ad, or starts downloading the FHD nodes. Ads are preloaded after a download
 * starts.
 */
package app.parse

import app.advert.AdvertHelper
import app.download4.TaskSource
import app.ui.dialogs.ParseState
import app.ui.dialogs.ParseStatusData
import purchase.hasAnyEntitlement
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pickFhd(url: String) {
    val stamp = DownloadRecords.getFileName(url)
    // The network fetch runs on the IO dispatcher, and this function resumes with its result.
    val info = withContext(Dispatchers.IO) {
        pickFhdData(url)
    }
    if (info == null) {
        // The failure is recorded under the file name derived from the url, not under the url
        // itself.
        DownloadRecords.recordFailure(stamp, TaskSource.PARSE_FHD)
        return
    }
    if (!hasAnyEntitlement()) {
        // No download starts here, because the FHD_AD_REWARD event is emitted and the function
        // returns instead.
        DownloadRecords.events.emit(ParseStatusData(url, TaskSource.PARSE_FHD.toString(), ParseState.FHD_AD_REWARD))
        return
    }
    val nodes = info.nodes
    // A post with null nodes downloads with an empty FHD list.
    val fhd = if (nodes != null) {
        nodes.filter { it.isFHD }
    } else emptyList()

    DownloadRecords.startDownload(AppContextHolder.getContext(), stamp, info, fhd)
    AdvertHelper.preloadAds()
}
