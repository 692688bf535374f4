/*
 * Wraps an XmlPullParser to read float attributes from a TypedArray. Each value is taken only when
 * the parser's current tag actually has that attribute. Every read also merges the array's
 * changing configurations into config. equals and hashCode use only the parser and config, and
 * leave out data.
 */
package vector

import android.content.res.TypedArray
import org.xmlpull.v1.XmlPullParser
import path.PathData
import xml.ParserUtils

class AndroidVectorParser constructor(val parser: XmlPullParser) {
    val data: PathData = PathData().also { it.buffer = FloatArray(64); }

    var config = 0

    /**
     * The attribute name is checked on the parser, while the value is read from the array by
     * index. When the name is absent, the default is returned, but config is still merged.
     */
    fun readFloat(array: TypedArray, name: String, index: Int, default: Float): Float {
        val value = if (ParserUtils.hasAttribute(parser, name)) {
            array.getFloat(index, default)
        } else {
            default
        }
        addChangingConfigurations(array.changingConfigurations)
        return value
    }

    fun addChangingConfigurations(newConfigs: Int) {
        // Bitwise OR, so configurations only accumulate. For example, 0x1 merged with 0x4 gives
        // 0x5.
        config = config or newConfigs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (this.parser != other.parser) return false
        if (this.config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$parser, config=$config)"
    }
}
