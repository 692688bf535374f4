package app.dialog2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A range representing reasonable text sizes presented to the user.
 *
 * @param min The minimum font size presented to the user.
 * @param max The maximum font size presented to the user.
 */
class FontSizeRange(min: TextUnit, max: TextUnit) {
    /**
     * The minimum font size presented to the user.
     */
    val min = min

    /**
     * The maximum font size presented to the user.
     */
    val max = max

    /**
     * The step value to increase or decrease font size in the UI.
     */
    val step = defaultStep

    /**
     * Equal or reversed bounds throw, so 12.sp to 12.sp is rejected.
     */
    init {
        // TextUnit comparison needs matching units, so sp against em throws as well.
        require(this.min < this.max) { "min should be less than max, $this" }
        // step is always defaultStep, 1 sp, so this check always passes.
        require(step.value > 0) { "step should be greater than 0, $this" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontSizeRange) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (step != other.step) return false
        return true
    }

    /**
     * This combines the same three fields that equals compares, using the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + step.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontSizeRange(min=$min, max=$max, step=$step)"
    }

    companion object {
        /**
         * The default step value applied to a [FontSizeRange].
         */
        val defaultStep = 1.sp
    }
}
