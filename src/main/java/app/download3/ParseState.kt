/*
 * Lists three parse outcomes, each with a fixed position from 0 to 2.
 */
package app.download3

enum class ParseState(val position: Int){
    PARSING(0),

    PARSE_FAILED(1),

    PARSE_SUCCESS(2);

    companion object
}
