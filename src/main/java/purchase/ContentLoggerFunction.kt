/*
 * With eventType 0, the input must be a List and the result is Unit; with any other type, the
 * input must be a String, it is logged, and the result is an empty string; a wrong input type
 * fails the cast.
 */
package purchase

import actions.ContentMessageLambda

import logging.AppLogger as Logger
class ContentLoggerFunction(
    val eventType: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (eventType) {
            0 -> {
                input as List<*>
                Unit
            }

            else -> {
                val raw = input as String
                Logger.log(ContentMessageLambda(raw, 1))
                ""
            }
        }
}
