/*
 * Returns a parseMultiQualityVideo message with codecId inserted after a fixed prefix.
 */
package app.parselog

class CodecWhitelistLog(private val codecId: String) : () -> Any {

    override fun invoke(): Any {
        return "parseMultiQualityVideo 白名单编码器 " + codecId + "，添加！"
    }
}
