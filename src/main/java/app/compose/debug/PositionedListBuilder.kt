/*
 * Builds a FrameCollector with the fixed argument 1 for collectParents.
 */
package app.compose.debug

import androidx.compose.runtime.p3_2
import trace.FrameCollector

internal class PositionedListBuilder(@Suppress("UNUSED_PARAMETER") reader: p3_2) : FrameCollector(1)
