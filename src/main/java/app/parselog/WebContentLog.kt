/*
 * Returns a parseWebContent message carrying only the length of html, for example 1200, not its
 * text.
 */
package app.parselog

class WebContentLog(private val html: String) : () -> Any {

    override fun invoke(): Any {
        return "parseWebContent:::::  contentJson::  " + html.length
    }
}
