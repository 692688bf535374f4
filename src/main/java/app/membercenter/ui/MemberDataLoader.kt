/*
 * Reads four usage counters from stored preferences and publishes them to the view model as a
 * fixed list of four display items, one per premium feature. Each counter is kept as the stored
 * string and is not parsed, and any missing or empty value becomes "0". The result replaces
 * memberData in one assignment, so collectors see the whole list at once. MemberGridContent later
 * drops the last two items for non-VIP users.
 */
package app.membercenter.ui

import app.core.PrefsHelper2
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean

object MemberDataLoader {
    fun loadMemberData(viewModel: MemberCenterViewModel) {
        // With no App instance there is no context to read preferences with, so the count falls
        // back to "0".
        val blockAdTimes = App.instance?.let {
            PrefsHelper2.getString2(it, "block_ad_times")
        } ?: "0"
        // An empty stored string is shown as "0" rather than as a blank count.
        val blockAdTimes2 = if (blockAdTimes.isEmpty()) "0" else blockAdTimes
        val playedTimes = App.instance?.let {
            PrefsHelper2.getString2(it, "played_time")
        }.let { if (it.isNullOrEmpty()) "0" else it }
        val playedTimes2 = if (playedTimes.isEmpty()) "0" else playedTimes
        // This counter is read through a dedicated helper that receives App.instance directly,
        // without the null guard used for the other three.
        val noLoginDownloadedTimes = PrefsHelper2.getNoLoginDownloadedTimes(App.instance)
        val noLoginDownloadedTimes2 = if (noLoginDownloadedTimes.isNullOrEmpty()) "0" else noLoginDownloadedTimes
        val bulkDownloadTimes = App.instance?.let {
            PrefsHelper2.getString2(it, "bulk_download_times")
        }.let { if (it.isNullOrEmpty()) "0" else it }
        val bulkDownloadTimes2 = if (bulkDownloadTimes.isEmpty()) "0" else bulkDownloadTimes
        // Item order is fixed as REMOVE_AD, PLAYED, NO_LOGIN_DOWNLOAD, BULK_DOWNLOAD, and the grid
        // shows the items in this order. For example, a stored ad-block count of "12" becomes desc
        // "12", with text_times as desc2.
        val memberDataList = arrayListOf(
            MemberDataBean(
                type = PremiumFeature.REMOVE_AD,
                background = R.drawable.bg_member_data_remove_ad,
                icon = R.drawable.ic_member_total_removed_ad,
                title = R.string.remove_ads,
                desc = blockAdTimes2,
                desc2 = R.string.text_times
            ),
            MemberDataBean(
                type = PremiumFeature.PLAYED,
                background = R.drawable.bg_member_data_played,
                icon = R.drawable.ic_member_total_played,
                title = R.string.text_member_played,
                desc = playedTimes2,
                desc2 = R.string.text_times
            ),
            MemberDataBean(
                type = PremiumFeature.NO_LOGIN_DOWNLOAD,
                background = R.drawable.bg_member_data_no_login,
                icon = R.drawable.ic_member_total_no_login,
                title = R.string.download_without_login,
                desc = noLoginDownloadedTimes2,
                desc2 = R.string.text_times
            ),
            MemberDataBean(
                type = PremiumFeature.BULK_DOWNLOAD,
                background = R.drawable.bg_member_data_bulk,
                icon = R.drawable.ic_member_total_bulk_download,
                title = R.string.text_member_bulk_download,
                desc = bulkDownloadTimes2,
                desc2 = R.string.text_times
            )
        )
        // Each call re-reads every counter and replaces the previous list as a whole.
        viewModel.memberData.value = memberDataList
    }
}
