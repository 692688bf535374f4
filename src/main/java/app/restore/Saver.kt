/*
 * Two-way conversion in which save runs with a CanSave receiver, and either direction may return
 * null.
 */
package app.restore

interface Saver<Original, Saveable : Any> {
    fun restore(value: Saveable): Original?

    fun CanSave.save(value: Original): Saveable?
}
