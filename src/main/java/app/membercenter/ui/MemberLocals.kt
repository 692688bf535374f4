/*
 * Gives member-center composables their MemberState, and reading it without a provider throws.
 */
package app.membercenter.ui

import androidx.compose.runtime.staticCompositionLocalOf

val LocalMemberState = staticCompositionLocalOf<MemberState> { error("No MemberState") }
