package app.restore

/**
 * Create a [Saver] implementation from two functions, [save] and [restore].
 *
 * @param save The function implementing saving function
 * @param restore The function implementing [Saver.restore]
 */
class FunctionSaver<Original, Saveable : Any>(
    private val save: CanSave.(value: Original) -> Saveable?,
    private val restore: (value: Saveable?) -> Original?
) : Saver<Original, Saveable> {
    /**
     * The wrapped function accepts null, but this method only ever passes a non-null value.
     */
    override fun restore(value: Saveable): Original? {
        return restore.invoke(value)
    }

    /**
     * The function runs with this CanSave as receiver, so it can call canSave on its parts.
     */
    override fun CanSave.save(value: Original): Saveable? {
        return save.invoke(this, value)
    }
}
