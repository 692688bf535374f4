package app.util

/** An iterator read one value at a time. */
typealias ValueIterator = Iterator<Any?>
