/*
 * A public enum of three merge choices, with no fields or methods.
 */
package app.undo

public enum class MergePolicy {

    MergeIfPossible,
    ClearHistory,
    NeverMerge,
}
