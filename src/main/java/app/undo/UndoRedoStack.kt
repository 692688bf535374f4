package app.undo

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Undo and redo entries share one capacity. For example, with capacity 100, 60 undo plus 41 redo
 * entries are rejected.
 */
internal class UndoRedoStack<T> {

    /**
     * The maximum allowed size of [undoList] and [redoList] combined.
     */
    public val capacity: Int

    /**
     * Structure to track all undo operations.
     */
    public val undoList: SnapshotStateList<T>

    /**
     * Structure to track all redo operations.
     */
    public val redoList: SnapshotStateList<T>

    /**
     * Creates an instance of [UndoRedoStack] with a predetermined [capacity].
     */
    public constructor() : this(
        capacity = 100,
        undoList = emptyList(),
        redoList = emptyList()
    )

    /**
     * Creates an instance of [UndoRedoStack] with predetermined [capacity], [undoList] and [redoList].
     */
    public constructor(capacity: Int, undoList: List<T>, redoList: List<T>) {
        this.capacity = capacity
        // The caller's lists are copied into new SnapshotStateLists, so later changes to those
        // lists are not seen here.
        this.undoList = SnapshotStateList<T>().apply {
            addAll(undoList)
        }
        this.redoList = SnapshotStateList<T>().apply {
            addAll(redoList)
        }
        // Zero passes this check; it then only admits two empty lists.
        require(capacity >= 0) { "Capacity must be a positive integer" }
        // Checked after copying, against the combined size of both lists.
        require(this.undoList.size + this.redoList.size <= capacity) { "Initial list of undo and redo operations have a size greater than the given capacity." }
    }
}
