/*
 * Defers a call to Wl.a, which takes the parser, the first BooleanRef, the Wl and the second
 * BooleanRef in that order, unlike the constructor.
 */
package app.callbacks2

import com.inmobi.media.Wl
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

class XmlParseTask(
    private val parser: XmlPullParser,
    private val second: Wl,
    private val first: Ref.BooleanRef,
    private val third: Ref.BooleanRef
) : () -> Any? {

    override fun invoke(): Any? {
        return Wl.a(parser, first, second, third)
    }
}
