/*
 * Holds the suspended state of FHDManager.needShowFHD, with url and index as public fields beside
 * result and label. On resume, invokeSuspend records the result and sets label's sign bit without
 * clearing its lower bits. It then re-enters needShowFHD with null for both ordinary arguments and
 * this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parse

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "selnevia.instagram.video.downloader.photo.parse.FHDManager",
    f = "FHDManager.kt",
    l = [155],
    m = "needShowFHD",
    v = 1
)
class NeedShowFhdContinuation(@JvmField val owner: FHDManager, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    @JvmField
    var url: String? = null
    @JvmField
    var index: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.needShowFHD(null, null, this)
    }
}
