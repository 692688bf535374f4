/*
 * Cold flow: each collection subscribes to the Boolean StateFlow and maps every value through a
 * new VipFeatureCollector. Since a StateFlow never completes, collect suspends until the
 * collecting coroutine is cancelled.
 */
package app.membercenter.ui

import selnevia.instagram.video.downloader.photo.member.model.VipFeatureBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class VipFeatureFlow(private val delegate: StateFlow<Boolean>) : Flow<List<VipFeatureBean>> {
    override suspend fun collect(collector: FlowCollector<List<VipFeatureBean>>) {
        delegate.collect(VipFeatureCollector(collector))
    }
}
