/*
 * Names three selection modes: None, Cursor and Selection.
 */
package app.textfield.selection

enum class SelectionMode {
    None,

    Cursor,

    Selection
}
