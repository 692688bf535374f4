package http

class ParseResult<R>(
    val source: String,
    val code: Int,
    val msg: String,
    val data: R?,
    val headers: Map<String, String> = HashMap(),
    val targetUrl: String = "",
    val extra: Any? = null
) {

    val isSuccess: Boolean
        get() = code == 2000

    override fun toString(): String {
        return """ParseResponse(
source=${source}, 
code=${code}${msg}, 
data=${data}, 
targetUrl=${targetUrl})"""
    }


}
