/*
 * Models the generate request lifecycle as idle, submitting, success, or an error with an optional
 * message. The singleton states override equals, hashCode and toString with fixed values, so
 * checks such as the Idle comparison in ThunkAction match by type.
 */
package aigc.create

sealed class GenerateState {
    object IdleState : GenerateState() {
        override fun equals(other: Any?) = other is IdleState

        // Constant hash shared by every instance of the state
        override fun hashCode() = -1239197886

        override fun toString() = "Idle"
    }

    object SubmittingState : GenerateState() {
        override fun equals(other: Any?) = other is SubmittingState

        override fun hashCode() = -420015116

        override fun toString() = "Submitting"
    }

    object SuccessState : GenerateState() {
        override fun equals(other: Any?) = other is SuccessState

        override fun hashCode() = -936785451

        override fun toString() = "Success"
    }

    data class ErrorState(val message: String?) : GenerateState() {
        override fun toString() = "Error(message=$message)"
    }
}
