package core

import app.core.DateParser

/** Millis of a "yyyy-M-d-H-m" date text in the default time zone, -1 when it can't be read. */
fun String.parseDateToMillis(): Long = DateParser.parseDateToMillis(this)
