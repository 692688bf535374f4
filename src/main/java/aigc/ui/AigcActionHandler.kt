/*
 * Handles three unrelated callbacks in one class, chosen by kind; first and second hold the
 * captured values and value is the call's argument. Kind 0 fires an action when a view's layout
 * coordinates are in bounds, and kind 1 builds a key/value serial descriptor. Any other kind
 * handles a tap on the full-HD download choice. That path matches the chosen posts against the
 * parsed post, then either offers a reward dialog or starts the download and clears the parse
 * state.
 */
package aigc.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import app.dialog2.DownloadClickHandler
import app.parse.DownloaderSettings
import app.download.EventAgent
import app.dialog2.PostDownloadNode
import app.main.MainViewModel
import com.synerix.android.ump.ins.data.InsPostDataNode
import instagram.video.downloader.story.saver.ig.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import purchase.hasPremiumEntitlement
import reward.RewardAdManager
import app.executor.BackgroundExecutor

// kind 0: visibility check of a view; kind 1: key/value descriptor elements; otherwise: FHD download popup click
class AigcActionHandler constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val view = first as View
                @Suppress("UNCHECKED_CAST")
                val onVisible = second as () -> Unit
                val coordinates = value as LayoutCoordinates
                // The action runs on every layout callback that is in bounds, so it may run more
                // than once.
                if (isVisibleInBounds(coordinates, view.width, view.height)) {
                    onVisible()
                }
            }
            1 -> {
                val keySerializer = first as KSerializer<*>
                val valueSerializer = second as KSerializer<*>
                val builder = value as ClassSerialDescriptorBuilder
                // Descriptor elements are indexed in the order they are added, so key is element 0
                // and value is element 1.
                builder.element("key", keySerializer.descriptor)
                builder.element("value", valueSerializer.descriptor)
            }
            else -> {
                val context = first as Context
                val viewModel = second as MainViewModel
                @Suppress("UNCHECKED_CAST")
                val post = value as List<PostDownloadNode>
                // This event is logged on every click, before any check.
                EventAgent.logEvent("fhd_popup_download_click", null)
                // The post parsed from the nodes' link, as the parse cached it.
                val decodeData = DownloaderSettings.parseInsPostData(post.firstOrNull()?.sourceUrl ?: "")
                // Keeps only decoded nodes whose media URL (none: "", as the choice lists it) matches one of the posts. The list is
                // empty when decoding yields nothing.
                val allItem = decodeData?.nodes?.let {
                    val item = mutableListOf<InsPostDataNode>()
                    it.forEach { node ->
                        if (post.any { (node.mediaUrl ?: "") == it.mediaUrl }) {
                            item.add(node)
                        }
                    }
                    item
                } ?: emptyList()

                // The dialog path is taken only when some matched node is FHD and the user has no
                // premium entitlement. For example, three nodes with one FHD and no entitlement
                // give vipWithFHD false and noFHD false. With no matched nodes, noFHD is true and
                // the download path is used.
                val vipWithFHD = hasPremiumEntitlement() && allItem.any { node -> node.isFHD() }
                val noFHD = allItem.none { node -> node.isFHD() }
                if (!vipWithFHD && !noFHD) {

                    val clickHandler = DownloadClickHandler(
                        viewModel,
                        context,
                        post,
                        decodeData,
                        allItem,
                    )

                    // When the context is not an Activity, no dialog is shown and the method still
                    // returns without downloading.
                    val host = context as? Activity
                    if (host != null) {
                        EventAgent.logEvent("fhd_buy_vip_view", null)
                        BackgroundExecutor.show(
                            RewardAdManager.Companion.instance()
                                .createRewardDialog(
                                    host,
                                    "fhd_popup",
                                    "fhd_popup",
                                    host.getString(R.string.download_1080_titile_new),
                                    null,
                                    host.getString(R.string.download_1080_buy_tip_new),
                                    host.getString(R.string.download_1080_ad_free_new),
                                    clickHandler
                                )
                        )
                    }

                    return
                }
                // Without parsed data no download starts, and postParseState keeps its value.
                if (decodeData == null) return
                DownloaderSettings.start(
                    context,
                    post.firstOrNull()?.sourceUrl ?: "",
                    decodeData,
                    allItem
                )
                // The download started: the quality choice closes.
                viewModel.postParseState.value = null
            }
        }
    }
}
