package pageaction

/** An action posted to a page's state flow, identified by its type number. */
data class PageAction(val type: Int)
