/*
 * Turns an XML string into nested JSONObjects using a pull parser. parse walks the document and
 * passes each top-level start tag to readElement, which recurses into child elements until it
 * reaches its own end tag. Because of that, a whole subtree has been read before parse sees its
 * next event. put is the only place keys are added, and it turns a repeated key into an array.
 */
package xml

import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.StringReader

/**
 * XML to JSON for the scripts: an element becomes a key holding its attributes and child
 * elements, repeated elements become an array, and text becomes the value itself (or "content"
 * beside attributes and children).
 */
object XmlJsonConverter {

    class XmlParser(private val xml: String) {

        /**
         * A new parser is built over the stored string on every call, so parse can be called more
         * than once.
         */
        fun parse(): JSONObject {
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            parser.setInput(StringReader(xml))
            val root = JSONObject()
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    // Top-level siblings with the same name are also merged into one array by put.
                    put(root, parser.name, readElement(parser))
                }
                event = parser.next()
            }
            return root
        }

        /** Reads the element the parser stands on, up to its end tag. */
        private fun readElement(parser: XmlPullParser): Any {
            val obj = JSONObject()
            for (i in 0 until parser.attributeCount) {
                // Attributes go in first, so a child element with the same name as an attribute is
                // merged with it into an array by put.
                obj.put(parser.getAttributeName(i), parser.getAttributeValue(i))
            }
            val text = StringBuilder()
            while (true) {
                when (parser.next()) {
                    XmlPullParser.START_TAG -> put(obj, parser.name, readElement(parser))
                    XmlPullParser.TEXT, XmlPullParser.CDSECT -> text.append(parser.text)
                    XmlPullParser.END_TAG, XmlPullParser.END_DOCUMENT -> break
                }
            }
            val content = text.toString().trim()
            // An element with no attributes and no children becomes just its trimmed text; for
            // example, <a> hi </a> gives "hi", and <a/> gives "".
            if (obj.length() == 0) return content
            // For example, <a x="1">t</a> gives {"x":"1","content":"t"}, while whitespace-only
            // text adds no content key.
            if (content.isNotEmpty()) obj.put("content", content)
            return obj
        }

        /**
         * The first value is stored as is, a second one turns it into [first, second], and later
         * ones are appended; for example, <r><i>1</i><i>2</i></r> gives {"r":{"i":["1","2"]}}.
         */
        private fun put(obj: JSONObject, key: String, value: Any) {
            when (val current = obj.opt(key)) {
                null -> obj.put(key, value)
                is JSONArray -> current.put(value)
                else -> obj.put(key, JSONArray().put(current).put(value))
            }
        }
    }
}
