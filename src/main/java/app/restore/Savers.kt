/*
 * Shares one FunctionSaver that pairs IdentityRestorer1 for saving with IdentityMapper for
 * restoring.
 */
package app.restore

object Savers {
    val saver =
        FunctionSaver(
            save = IdentityRestorer1(),
            restore = IdentityMapper()
        )

}
