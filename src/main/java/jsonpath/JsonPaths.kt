/*
 * A thin wrapper over fastjson's JSONPath with two ways in: compile a path once and read it
 * against parsed documents, or evaluate a path on raw text in one call.
 */
package jsonpath

import com.alibaba.fastjson.JSONPath

/**
 * Path reads over JSON ("$..a[0]", "..b.c[0]"): a deep scan collects every match and an index
 * then picks among the matches, so "..x[0]" is the first x anywhere in the document.
 */
object JsonPaths {

    /** A compiled path. */
    class Path internal constructor(private val path: JSONPath) {
        /** The value at this path in a parsed document, or null when nothing matches. */
        fun read(document: Any?): Any? = if (document == null) null else path.eval(document)
    }

    /**
     * When reading several paths, pair the returned Path with JsonDocument.parse so that the text
     * is parsed only once.
     */
    @JvmStatic
    fun compile(path: String): Path = Path(JSONPath.compile(path))

    /** The value at path in a JSON text, or null when the text is not JSON or nothing matches. */
    @JvmStatic
    fun evaluate(json: String, path: String): Any? =
        runCatching { JSONPath.read(json, path) }.getOrNull()
}
