package app.mediadelete.ui

import norvetec.StringUtils

/**
 * Kind 0, the log line of the delete confirmation, is the one the app uses: target is the
 * DeleteConfirmDialog. The other kinds R8 had merged in here are in ActionInvokerKinds.kt, out of
 * the build; asking for one of them throws IllegalArgumentException.
 */
class ActionInvoker(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> StringUtils.concatWithFlag("DeleteDialog init: isDeleteFile: ", (target as DeleteConfirmDialog).isDeleteFile)
        else -> throw IllegalArgumentException("ActionInvoker: unknown kind $kind")
    }
}
