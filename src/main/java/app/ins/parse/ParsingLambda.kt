/*
 * One Function1 whose behaviour depends on kind. With kind 0, captured is a log tag and p1 is a
 * JSON response; the media array becomes audio post data, or the call throws. Any other kind
 * treats captured as a BatchDownloadViewModel and p1 as a Boolean, reselecting the current tab
 * when it is true. captured and p1 must match the kind, or the casts throw.
 */
package app.ins.parse

import batchdownload.BatchDownloadViewModel
import app.config3.AppConfig
import app.home.StateResetRunner
import logging.AppLogger
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject
import java.util.ArrayList

class ParsingLambda(val captured: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val logTag = captured as String
            val p1 = p1 as String
            AppLogger.log(StateResetRunner(p1, 1))
            val data = try {
                val mediaArray =
                    JSONObject(p1).optJSONArray("media")
                // A missing or empty media array yields null, which leads to the error below.
                if (mediaArray != null && mediaArray.length() != 0) {
                    val postData = InsPostData().apply {
                        parseClient = InsAudioParser::class.java.simpleName
                        // The post cover is the first item's poster. basicInfo stays unset if item
                        // 0 is not an object.
                        mediaArray.optJSONObject(0)?.let {
                            basicInfo = InsPostBasicInfo().apply {
                                displayUrl = it.optString("poster")
                            }
                        }
                        userProfile = InsUserProfile()
                        nodes = ArrayList<InsPostDataNode>().also { nodeList ->
                            for (i in 0 until mediaArray.length()) {
                                mediaArray.optJSONObject(i)?.let { mediaObj ->
                                    val url = mediaObj.optString("url")
                                    val poster = mediaObj.optString("poster")
                                    // Items without a url are skipped. Each kept item becomes an
                                    // audio node, and an empty poster is stored as null.
                                    if (url.isNotEmpty()) {
                                        nodeList.add(
                                            InsPostDataNode().apply {
                                                isAudio = true
                                                mediaUrl = url
                                                displayUrl = poster.takeIf { it.isNotEmpty() }
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // If no item had a url, the node list is empty and null is returned instead of
                    // an empty post.
                    postData.takeIf { !it.nodes.isNullOrEmpty() }
                } else {
                    null
                }
            } catch (e: Exception) {
                // JSON syntax errors are printed and treated like missing data.
                e.printStackTrace()
                null
            }
            // Either returns the built post or logs the raw body and throws IllegalStateException.
            data ?: run {
                AppConfig.logResponse(logTag, "NativeAudio", p1)
                error("data is null")
            }
        }
        else -> {
            val viewModel = captured as BatchDownloadViewModel
            if (p1 as Boolean) {
                // The current selected tab index is read back and passed again with false, so the
                // same tab is selected anew; a null value fails the cast.
                val tabIndex = (viewModel.selectedTabIndex.value as Number).toInt()
                viewModel.selectTab(tabIndex, false)
            }
            // The tab branch returns Unit.
            Unit
        }
    }
}
