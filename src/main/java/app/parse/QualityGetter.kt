/*
 * Function that maps an InsPostDataNode to its quality value, returned unchanged.
 */
package app.parse

import com.synerix.android.ump.ins.data.InsPostDataNode
import kotlin.jvm.functions.Function1

class QualityGetter : Function1<InsPostDataNode, Any?> {
    override fun invoke(initiator: InsPostDataNode): Any? {
        return initiator.quality
    }
}
