package app.result

/**
 * What one run of the JS parser chain gives for a link: a code (2000 success), a message, the
 * value that the result callback made of the script's output, and the raw output itself.
 */
class ParseResult(
    val inputUrl: String,
    val resultCode: Int,
    val resultMsg: String,
    val result: Any? = null,
    val rawResult: String? = null,
) {
    override fun toString(): String =
        "ParseResult(inputUrl=$inputUrl, resultCode=$resultCode, resultMsg=$resultMsg, result=$result)"
}
