/*
 * No-argument callback selected by kind. It builds an InsParser from a ParserInput, runs a wrapped
 * function, formats a parse log line, reads the credits screen's "from" extra or closes the
 * welfare game dialog.
 */
package app.callbacks2

import insparser.InsParser
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity
import kotlin.jvm.internal.Ref
import parserinput.ParserInput
import welfare.ui.WelfareDialogViewModel

class CreditsPurchaseHelper(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // The parser receives the input's content and key plus the fixed tag "ins3".
        1 -> { val p = target as ParserInput; InsParser(p.content, p.key, "ins3") }
        2 -> { (target as Function0<*>)(); Unit }
        3 -> "InsParser:: parse: data: " + (target as Ref.ObjectRef<*>).element
        // Yields an empty string when the launching intent has no "from" extra.
        4 -> { val activity = target as CreditsPurchaseActivity; val extra = activity.intent.getStringExtra("from"); extra ?: "" }
        else -> { (target as WelfareDialogViewModel).dismissGameDialog(); Unit }
    }
}
