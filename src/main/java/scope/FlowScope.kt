package scope

import kotlinx.coroutines.CoroutineScope

/** The scope a shared flow is started in. */
typealias FlowScope = CoroutineScope
