/*
 * On each true value, reads the browser-parser config and, when it is non-null, logs it and hands
 * it to InsBrowserParser.configure; false values are ignored.
 */
package app.parse

import ins.browser.InsBrowserParser
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class ParserEnabledCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {

            (BrowserParserConfigReader.readBrowserParserConfig())?.also {
                AppLogger.tag("InsBrowserParserInit")
                AppLogger.debug(KindedConfigLambda(it, 0))
                InsBrowserParser.configure(it)
            }
        }
    }

    companion object {
        val instance = ParserEnabledCollector()

    }
}
