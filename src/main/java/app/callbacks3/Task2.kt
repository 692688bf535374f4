/*
 * A functional interface for a no-argument action, so a Kotlin lambda can implement it.
 */
package app.callbacks3

fun interface Task2 {
  fun run()
}
