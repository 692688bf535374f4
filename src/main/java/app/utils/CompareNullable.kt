package app.utils

/** Compares two values where null sorts before any value. */
fun <T : Comparable<T>> T?.compareToNullable(other: T?): Int = compareValues(this, other)
