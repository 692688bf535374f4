package app.callbacks2

import com.inmobi.media.Wl
import kotlin.jvm.internal.c0_2
import org.xmlpull.v1.XmlPullParser

class XmlParseTask(
    private val parser: XmlPullParser,
    private val second: Wl,
    private val first: c0_2,
    private val third: c0_2
) : () -> Any? {

    override fun invoke(): Any? {
        // Arguments go in as parser, first, second, third, which differs from the constructor
        // order.
        return Wl.a(parser, first, second, third)
    }
}
