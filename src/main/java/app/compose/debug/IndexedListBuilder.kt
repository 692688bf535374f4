/*
 * Forwards its mode argument to FrameCollector and adds no members.
 */
package app.compose.debug

import trace.FrameCollector

internal class IndexedListBuilder(mode: Int) : FrameCollector(mode)
