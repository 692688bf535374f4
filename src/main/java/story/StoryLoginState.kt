/*
 * A process-wide flow that starts at false. Collectors see each change, and other code can read
 * its value directly.
 */
package story

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether a story must be seen logged in: the browser sets it when a failed story parse brought
 * the user there without a session cookie.
 */
object StoryLoginState {
    val needLogin = MutableStateFlow(false)
}
