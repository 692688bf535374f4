/*
 * Switch state of a settings row; NO_USE hides its toggle.
 */
package app.settings.list

import androidx.annotation.Keep

@Keep
enum class CheckStatus(val status: Int) {
    NO_USE(-1),
    UNCHECKED(0),
    CHECKED(1),
}
