/*
 * Marks a BaseTarget as the type that transitions and their factories take.
 */
package transition

import target.BaseTarget

interface TransitionTarget : BaseTarget
