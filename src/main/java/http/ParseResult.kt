package http

class ParseResult<out R>(
    val source: String,
    val code: Int,
    val msg: String,
    val data: R?,
    val headers: Map<String, String> = HashMap(),
    val targetUrl: String = "",
    val extra: Any? = null
) {

    /** The result of a request: the request URL, its status code and message, and the data read from it. */
    constructor(requestUrl: String, statusCode: Int, message: String, data: R?) :
        this(requestUrl, statusCode, message, data, HashMap(), "", null)

    /** The result of a page request, in the order the page parsers give it. */
    constructor(httpModel: String, httpCode: Int, httpMessage: String, httpHeaders: Map<String, String>, data: R?, url: String) :
        this(httpModel, httpCode, httpMessage, data, httpHeaders, url, null)

    /** The result of a request, with its headers and the URL it ended at. */
    constructor(link: String, code: Int, message: String, data: R?, headers: Map<String, String>, targetUrl: String) :
        this(link, code, message, data, headers, targetUrl, null)

    @get:JvmName("getIsSuccess")
    val isSuccess: Boolean
        get() = code == 2000

    /** The same test as isSuccess, for the callers that ask it as a call. */
    fun isSuccess(): Boolean = code == 2000

    /** msg under the names the callers read it by. */
    val message: String get() = msg
    val cause: String get() = msg
    val reason: String get() = msg

    /** source under the name the page parsers read it by. */
    val link: String get() = source

    /** code under the name the report callers read it by. */
    val statusCode: Int get() = code

    override fun toString(): String {
        return """ParseResponse(
source=${source}, 
code=${code}${msg}, 
data=${data}, 
targetUrl=${targetUrl})"""
    }


}
