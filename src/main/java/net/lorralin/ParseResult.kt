/*
 * Result of a parse attempt: source, status code, message, optional data, headers, target URL and
 * extra.
 */
package net.lorralin

class ParseResult<R>(
    val source: String,
    val code: Int,
    val msg: String,
    val data: R?,
    val headers: HashMap<String, String> = hashMapOf(),
    val targetUrl: String = "",
    val extra: Any?
) {
    /**
     * headers and extra are left out of the text.
     */
    override fun toString(): String {
        return "ParseResponse(\n" +
                "source=${source}, \n" +
                "code=${code}, \n" +
                "msg=${msg}, \n" +
                "data=${data}, \n" +
                "targetUrl=${targetUrl}" +
                ")"
    }
}
