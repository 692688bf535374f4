package app.restore

/**
 * Checks whether a value can be saved by a [Saver].
 */
interface CanSave {
    /**
     * Only non-null values are passed here.
     */
    fun canSave(value: Any): Boolean
}
