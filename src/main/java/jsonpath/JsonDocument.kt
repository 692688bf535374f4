package jsonpath

import com.alibaba.fastjson.JSON

/** A JSON text read once, for several path reads. */
object JsonDocument {
    /** The parsed document (maps, lists and values); throws on malformed JSON. */
    @JvmStatic
    fun parse(json: String): Any? = JSON.parse(json)
}
