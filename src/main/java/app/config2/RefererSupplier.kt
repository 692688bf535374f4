/*
 * Wraps a ValueSource in a ChannelFlowAdapter and pairs it with the source name in a
 * FlowDescriptor.
 */
package app.config2

import channelflow.ChannelFlowAdapter
import channelflow.FlowDescriptor
import flowsource.ValueSource

fun createRefererSupplier(source: String, block: ValueSource): FlowDescriptor {
    return FlowDescriptor(source, ChannelFlowAdapter(block))
}
