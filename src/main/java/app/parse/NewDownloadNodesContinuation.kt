/*
 * Holds the suspended state of FHDManager.newDownloadNodes. The post data, several flags and
 * several counters are kept as public fields so they are preserved while the call is suspended. On
 * resume, invokeSuspend stores the result and sets the sign bit of label while keeping its lower
 * bits. It then calls newDownloadNodes again with null for both ordinary arguments and this object
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parse

import com.synerix.android.ump.ins.data.InsPostData
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "selnevia.instagram.video.downloader.photo.parse.FHDManager",
    f = "FHDManager.kt",
    l = [122, 127, 128],
    m = "newDownloadNodes",
    v = 1
)
class NewDownloadNodesContinuation(@JvmField val owner: FHDManager, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var needFhd: Boolean? = null
    @JvmField
    var postData: InsPostData? = null
    @JvmField
    var isFirst: Boolean = false
    @JvmField
    var fromCache: Boolean = false
    @JvmField
    var index: Int = 0
    @JvmField
    var size: Int = 0
    @JvmField
    var downloadId: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.newDownloadNodes(null, null, this)
    }
}
