/*
 * A cold flow that sleeps until each next local midnight and emits that instant in milliseconds.
 * It stops only when collection is cancelled. MidnightFlowCoroutine forwards it into a given
 * collector.
 */
package app.download

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import java.util.Calendar

internal fun midnightFlow(): Flow<Long> = flow {
    while (true) {
        val now = System.currentTimeMillis()
        // Adding a day and then zeroing the time gives the start of tomorrow, which is always
        // later than now. At 23:00 the delay is one hour.
        val midnight = Calendar.getInstance().apply {
            timeInMillis = now
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        delay(midnight - now)
        this.emit(midnight)
    }
}

/** Emits each local midnight as it passes, for building a flow (see [midnightFlow]). */
class MidnightFlowCoroutine : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        collector.emitAll(midnightFlow())
    }
}
