/*
 * Models an ad slot's state as one of five cases: disabled, loading, idle, failed with a cause, or
 * loaded with an ad of type R. The three objects print fixed names.
 */
package ads.data

sealed class AdState<out R> {
    object Disabled : AdState<Nothing>() {
        override fun toString(): String = "AdState(Disabled)"
    }

    object Loading : AdState<Nothing>() {
        override fun toString(): String = "AdState(Loading)"
    }

    data class Success<out T>(val adImpl: T) : AdState<T>()

    data class Error(val cause: Throwable) : AdState<Nothing>()

    object Idle : AdState<Nothing>() {
        override fun toString(): String = "AdState(Idle)"
    }
}
