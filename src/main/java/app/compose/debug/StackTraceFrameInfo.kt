/*
 * Frames compare and hash by groupOffset alone; the sourceInfo argument is never stored, so
 * toString prints it as null.
 */
package app.compose.debug

/**
 * 堆栈帧信息
 */
class StackTraceFrameInfo(
    @Suppress("UNUSED_PARAMETER") sourceInfo: TextOffsetUtils?,
    val groupOffset: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StackTraceFrameInfo) return false
        if (groupOffset != other.groupOffset) return false
        return true
    }

    /**
     * A null offset hashes to 0, matching equals.
     */
    override fun hashCode(): Int = groupOffset?.hashCode() ?: 0

    override fun toString(): String = "ComposeStackTraceFrame(sourceInfo=null, groupOffset=$groupOffset)"
}
