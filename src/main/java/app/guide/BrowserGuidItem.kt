package app.guide

/**
 * titleRes and guidDrawable hold resource ids. index is a String, not a list position, and
 * tipRes may be null.
 */
data class BrowserGuidItem(val titleRes: Int, val guidDrawable: Int, val index: String, val tipRes: Int?)
