/*
 * Copies the selection set into a new list and passes it to i40.t_2.A. It then passes the same
 * list with otherStr to onConfirm and dismisses the dialog.
 */
package app.dialog

class SelectionConfirmAction(private val dialog: SelectionDialog): (MutableSet<String>, String) -> Unit {
    override fun invoke(selectSet: MutableSet<String>, otherStr: String) {
        selectSet.toMutableList().run {
            i40.t_2.A(this)
            dialog.onConfirm(this, otherStr)
            dialog.dismiss()
        }
    }
}
