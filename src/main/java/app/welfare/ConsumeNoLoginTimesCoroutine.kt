/*
 * Uses up one login-free time by reading the remaining count once and saving it minus one, clamped
 * at zero, so a count of 0 stays 0.
 */
package app.welfare

import kotlin.math.max
import kotlinx.coroutines.flow.first
import welfare.WelfareManager

internal class ConsumeNoLoginTimesCoroutine() {
    suspend fun invoke() {
        val repository = WelfareManager.welfareRepository
        val remainLoginFreeTimes = repository.remainLoginFreeTimesFlow().first()
        repository.saveRemainLoginFreeTimes(max(remainLoginFreeTimes - 1, 0))
    }
}
