package parserinput

/** The page content handed to a parser, with the key it was fetched under. */
class ParserInput(val content: String, val key: String)
