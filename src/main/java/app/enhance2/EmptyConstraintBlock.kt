/*
 * Supplies a constraint block that links nothing, so elements keep default placement.
 */
package app.enhance2

import androidx.constraintlayout.compose.ConstrainScope

val emptyConstraints: ConstrainScope.() -> Unit = {}
