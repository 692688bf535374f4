/*
 * Acts as a zero-argument function whose result is chosen by a type fixed at construction: it
 * wraps the stored target in a new ParseLinkCacheDaoImpl, iterates or counts it, runs it, or
 * formats it into a log message string. DeleteOrUpdateSkinAction passes one with type 3 to
 * AppLogger.log, so that message is built by calling invoke rather than at the call site.
 */
package app.maintenance

import app.download.AppUtil
import app.floating.model.ItemType
import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus
import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheDatabase_Impl
import reward.RewardStatus

/**
 * Supplies a value built from [target]; [type] selects which one.
 */
@Suppress("UNCHECKED_CAST")
class CacheLambdaFactory(
    private val target: Any?,
    private val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Each branch casts target to the type it needs, so a target of the wrong type throws
        // ClassCastException only when invoke runs, not at construction.
        return when (type) {
            0 -> ParseLinkCacheDaoImpl(target as ParseLinkCacheDatabase_Impl)
            1 -> "LongPressWrapper ---> goWhere:" + (target as ItemType)
            2 -> (target as Array<Any?>).iterator()
            3 -> "ad load status:" + (target as RewardStatus)
            4 -> (target as List<*>).size
            5 -> {
                val jsonEventData = target as String
                "init USER_LOGIN: thread=" + AppUtil.getCurrentThreadName() + ", jsonEventData=" + jsonEventData + "}"
            }
            // Runs the target function only for its effect and drops its result, returning Unit
            // instead.
            6 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            else -> (
                (target as WindowShowStatus).windowType +
                " checkDailyValidDurationMin:false|containReadyStatus:false|today not show, no need to check"
            )
        }
    }

}
