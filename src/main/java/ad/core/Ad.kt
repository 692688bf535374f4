/*
 * Contract for a loaded ad that can be shown, validated and destroyed.
 */
package ad.core

interface Ad {

    fun show(placement: String): Boolean

    fun destroy()

    fun isValid(): Boolean
}
