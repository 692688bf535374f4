package app.parselog

import actions.TargetActions
import targets.ActionTarget

class BlacklistLog(
    private val codecId: Any,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        // Mode 0 returns the message; other modes cast codecId to ActionTarget and return Unit.
        return when (mode) {
            0 -> {
                "parseMultiQualityVideo 黑名单编码器 " + (codecId as String) + "，跳过>>>>>"
            }
            else -> {
                TargetActions.apply(codecId as ActionTarget)
                Unit
            }
        }
    }
}
