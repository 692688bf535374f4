package app.download

import logging.AppLogger
import home.ads.SignerAndPatternSupplier

/**
 * Index 0 only logs and ignores value.
 */
class EventMapper(private val index: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                AppLogger.log(SignerAndPatternSupplier(2))
                Unit
            }
            // The URL-matching kind of this R8 group is created nowhere; it was dropped.
            else -> throw IllegalArgumentException("EventMapper kind $index")
        }
    }
}
