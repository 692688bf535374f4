package app.download

import logging.AppLogger
import app.social.links.SocialUrlPatterns
import home.ads.SignerAndPatternSupplier

/**
 * Index 0 only logs and ignores value; other indices require value to be a String URL.
 */
class EventMapper(private val index: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                AppLogger.log(SignerAndPatternSupplier(2))
                Unit
            }
            else -> {
                val url = value as String
                SocialUrlPatterns.match(url)
            }
        }
    }
}
