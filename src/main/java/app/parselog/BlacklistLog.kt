package app.parselog


class BlacklistLog(
    private val codecId: Any,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        // Mode 0 returns the message; other modes return Unit.
        return when (mode) {
            0 -> {
                "parseMultiQualityVideo 黑名单编码器 " + (codecId as String) + "，跳过>>>>>"
            }
            else -> {
                Unit
            }
        }
    }
}
