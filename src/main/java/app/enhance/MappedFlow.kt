package app.enhance

import app.aigc.task.AigcVideoTaskRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// For each list emitted upstream, emits the first record whose task id equals [taskId];
// lists without such a record emit nothing.
internal class MappedFlow(
    private val upstream: Flow<List<AigcVideoTaskRecord>>,
    private val taskId: String,
) : Flow<AigcVideoTaskRecord> {
    override suspend fun collect(collector: FlowCollector<AigcVideoTaskRecord>) {
        upstream.collect(
            MappedFlowCollector(
                collector,
                taskId,
            )
        )
    }

    private class MappedFlowCollector(
        private val downstream: FlowCollector<AigcVideoTaskRecord>,
        private val taskId: String,
    ) : FlowCollector<List<AigcVideoTaskRecord>> {
        override suspend fun emit(value: List<AigcVideoTaskRecord>) {
            // Only the first matching record in each list is emitted; later records with the same
            // id are ignored.
            val r = value.firstOrNull { it.taskId == taskId }
            // Lists without a match emit nothing, and a list re-emitted upstream emits the same
            // record again.
            if (r != null) downstream.emit(r)
        }
    }
}
