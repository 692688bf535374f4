/*
 * Function object that returns the FileOperationDialog it was built with on every call.
 */
package app.dialog

class DialogProvider(private val dialog: FileOperationDialog) : () -> FileOperationDialog {
    override fun invoke(): FileOperationDialog = dialog
}
