package linkutil

import org.jsoup.Jsoup

/** Text taken out of page markup. */
object HtmlText {
    /** The text of an HTML fragment: tags dropped and entities decoded ("a&amp;b" gives "a&b"). */
    @JvmStatic
    fun stripHtml(html: String): String = Jsoup.parse(html).text()
}
