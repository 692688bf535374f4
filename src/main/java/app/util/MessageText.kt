package app.util

/** The message cut to 100 characters, the longest value an analytics event parameter keeps. */
fun String.truncateMessage(): String = take(100)
