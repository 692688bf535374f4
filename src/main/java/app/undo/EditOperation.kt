/*
 * Three plain constants naming an edit's kind: insert, delete or replace.
 */
package app.undo

internal enum class EditOperation {

    Insert,
    Delete,
    Replace,
}
