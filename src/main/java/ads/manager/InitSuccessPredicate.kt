/*
 * Records the given flag and returns true only when it is false.
 */
package ads.manager

class InitSuccessPredicate {
    private var value: Boolean = false

    suspend operator fun invoke(it: Boolean): Boolean {
        this.value = it
        return it == false
    }
}
