/*
 * Holds two immutable strings; it is not a data class, so equals compares references.
 */
package app.main

class StringPair(val first: String, val second: String);
