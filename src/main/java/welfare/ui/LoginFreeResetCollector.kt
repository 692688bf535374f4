/*
 * Clears WelfareFlags.loginFreeClaimSuccess whenever the collected flow emits true; false
 * emissions leave it unchanged.
 */
package welfare.ui

import kotlinx.coroutines.flow.FlowCollector

import welfare.WelfareFlags

internal object LoginFreeResetCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            WelfareFlags.loginFreeClaimSuccess.value = false
        }
    }
}
