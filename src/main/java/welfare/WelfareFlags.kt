package welfare

import kotlinx.coroutines.flow.MutableStateFlow

/** Flags the welfare dialogs show on. */
object WelfareFlags {
    /**
     * True once a login-free reward is claimed, until the user logs in or the parse flow clears
     * it: the manager's flag that the claim sets.
     */
    val loginFreeClaimSuccess: MutableStateFlow<Boolean>
        get() = WelfareManager.vipFlag
}
