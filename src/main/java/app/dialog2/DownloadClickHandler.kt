/*
 * Acts as the Boolean callback for the quality dialog. On confirmation it clears postParseState
 * and then starts the download through DownloaderSettings, passing the first node's sourceUrl, or
 * an empty string when nodeList is empty.
 */
package app.dialog2

import android.content.Context
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import app.parse.DownloaderSettings
import app.main.MainViewModel

class DownloadClickHandler(
    private val state: MainViewModel,
    private val context: Context,
    private val nodeList: List<PostDownloadNode>,
    private val postData: InsPostData?,
    private val mediaList: List<InsPostDataNode>?,
) : (Boolean) -> Unit {
    /**
     * Only a true argument acts: it closes the quality choice, then starts the download.
     */
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            state.postParseState.value = null
            val sourceUrl = nodeList.firstOrNull()?.sourceUrl ?: ""
            // This requires postData to be non-null at confirmation; otherwise the !! throws a
            // NullPointerException.
            DownloaderSettings.start(context, sourceUrl, postData!!, mediaList)
        }
    }
}
