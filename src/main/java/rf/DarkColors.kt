package rf

import app.tooltip.i0_2
import app.graphics.j0_2

object DarkColors {
    @JvmField
    val darkDivider: Long = i0_2.d(4281545011L)

    /**
     * Background and text reuse the j0_2 constants, swapped relative to LightColors.
     */
    @JvmField
    val darkBackground: Long = j0_2.b

    @JvmField
    val darkDialogBg: Long = i0_2.d(4279900698L)

    @JvmField
    val darkText: Long = j0_2.d

    @JvmField
    val darkSelectable: Long = i0_2.c(352321535)

    @JvmField
    val darkSubText: Long = i0_2.d(4288255897L)

    @JvmField
    val darkError: Long = i0_2.d(4293412681L)
}
