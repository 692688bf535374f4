/*
 * Builds a log message reporting the given link's type, but only when invoked.
 */
package app.enhance2

import com.synerix.android.downloads.db.LinkInfo

class LinkInfoLogger(
    val linkInfo: LinkInfo
) : Function0<Any> {
    override fun invoke(): Any {
        return "ContentComposable: linkInfo.type: ${linkInfo.type}"
    }
}
