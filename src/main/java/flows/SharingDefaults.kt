package flows

import kotlinx.coroutines.flow.SharingStarted

/**
 * Keeps the upstream running for five seconds after the last collector leaves, so a
 * configuration change does not restart it.
 */
val defaultSharingStarted: SharingStarted = SharingStarted.WhileSubscribed(5_000)
