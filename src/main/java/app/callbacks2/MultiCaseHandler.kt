/*
 * A one-argument callback. Mode 0 forwards an e6_2 to qa_2.a. Any other mode records a browser
 * source url on a ParseViewModel.
 */
package app.callbacks2

import com.inmobi.media.e6_2
import com.inmobi.media.qa_2
import app.main.ParseViewModel

class MultiCaseHandler(private val target: Any, private val mode: Int)  : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val receiver = target as qa_2
                val ad = p1 as e6_2
                return qa_2.a(receiver, ad)
            }

            else -> {
                val parseViewModel = target as ParseViewModel
                val url = p1 as String
                // Sets the url only while the value is still null, so the first url is kept and
                // later ones are ignored.
                parseViewModel._browserSourceUrl.compareAndSet(null, url)
                return Unit
            }
        }
    }
}
