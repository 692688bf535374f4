package app.main

/**
 * A plain class, not a data class: equality is by identity.
 */
internal class StringPair internal constructor(val first: String, val second: String);
