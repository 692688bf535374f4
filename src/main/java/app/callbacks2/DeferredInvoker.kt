package app.callbacks2

import com.inmobi.media.cm_2
import kotlin.jvm.internal.Ref

class DeferredInvoker(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> cm_2.h(target as cm_2)
        // The block's result is dropped and Unit is always returned.
        1 -> { (target as Function0<*>)(); Unit }
        else -> "isPrivateUrl: lastKey: " + (target as Ref.ObjectRef<*>).element
    }
}
