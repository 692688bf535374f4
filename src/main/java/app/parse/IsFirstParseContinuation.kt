/*
 * Holds the suspended state of FHDManager.isFirstParse so the call can be resumed. On resume,
 * invokeSuspend stores the delivered result, sets the sign bit of label while keeping its lower
 * bits, and calls isFirstParse again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parse

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "selnevia.instagram.video.downloader.photo.parse.FHDManager",
    f = "FHDManager.kt",
    l = [177],
    m = "isFirstParse",
    v = 1
)
class IsFirstParseContinuation(@JvmField val owner: FHDManager, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.isFirstParse(this)
    }
}
