/*
 * Acts as a callable task that picks its work from kind. Kind 0 formats the number held in
 * targetKey's state and the view model's scrollIndex into one string. Any other kind scans a
 * composition's slot table for the first group whose node or slot is targetKey. If one is found,
 * it returns the composition's k0() list followed by that location's parent groups. Otherwise it
 * returns an empty list.
 */
package app.floating.button

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.k3_2
import androidx.compose.runtime.s3_2
import app.compose.debug.CompositionErrorContext
import app.compose.debug.CompositionTreeUtils
import app.compose.debug.ObjectLocation
import app.floating2.FloatingWindowViewModel
import app.hashing.PairFormatter

class CompositionScanTask(
    val kind: Int,
    val subject: Any?,
    val targetKey: Any?
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val state = subject as FloatingWindowViewModel
            // The state's number is truncated to Int, so 3.7 is passed as 3.
            PairFormatter.formatPair(
                before = ((targetKey as MutableState<*>).value as Number).toInt(),
                after = state.scrollIndex,
                prefix = "animationScale ---------->count:",
                separator = ",preCount:"
            )
        }

        else -> {
            val context = subject as CompositionErrorContext
            // When C is false, nothing is scanned and an empty list is returned.
            if (!context.composition.C) {
                emptyList<Any>()
            } else {
                val slotTable = context.composition.c
                val target = targetKey
                // Find the first group whose node or one of whose slots holds the target
                val reader = slotTable.f()
                val location = try {
                    var resolved: ObjectLocation? = null
                    for (index in 0 until slotTable.c) {
                        if (reader.l(index)) {
                            val node = reader.n(index)
                            // Matching is by identity: either the node itself or the a field of a
                            // k3_2 wrapper.
                            if (node === target || (node as? k3_2)?.a === target) {
                                resolved = ObjectLocation(index, null)
                                break
                            }
                        }
                        // The group's slots end where the next group's data begins
                        val groupOffset = s3_2.c(index, reader.b)
                        // Group records have a stride of 5, so for index 2 the end comes from
                        // b[19]. The last group falls back to e_4.
                        val nextGroupOffset = if (index + 1 < reader.c) {
                            reader.b[(index + 1) * 5 + 4]
                        } else {
                            reader.e_4
                        }
                        // If the end offset is not above the start, the loop runs zero times.
                        for (offset in 0 until nextGroupOffset - groupOffset) {
                            val slot = reader.h(index, offset)
                            if (slot === target || (slot as? k3_2)?.a === target) {
                                resolved = ObjectLocation(index, offset)
                                break
                            }
                        }
                        // The inner break leaves only the slot loop, so this check stops the group
                        // loop.
                        if (resolved != null) {
                            break
                        }
                    }
                    resolved
                } finally {
                    // Runs in finally, so it happens even when the scan throws.
                    reader.c()
                }
                if (location == null) {
                    emptyList<Any>()
                } else {
                    val parentGroups = if (!context.composition.C) {
                        emptyList<Int>()
                    } else {
                        val parentReader = slotTable.f()
                        try {
                            // dataOffset stays null when the match was the group's node rather
                            // than a slot.
                            CompositionTreeUtils.collectParents(
                                parentReader,
                                location.group,
                                location.dataOffset
                            )
                        } finally {
                            parentReader.c()
                        }
                    }
                    context.composition.k0().plus(parentGroups)
                }
            }
        }
    }
}
