/*
 * Wraps one read-only String; as a plain class, it compares by identity.
 */
package value

class StringHolder(val value: String)
