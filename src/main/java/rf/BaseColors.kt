package rf

import app.tooltip.i0_2

object BaseColors {
    @JvmField
    val white: Long = i0_2.c(1308622847)

    @JvmField
    val black: Long

    init {
        // These results are discarded; only white and black are kept.
        i0_2.d(2164260863L)
        i0_2.d(3439329279L)
        i0_2.c(1711276032)
        black = i0_2.c(1291845632)
        i0_2.c(1711276032)
        i0_2.d(2147483648L)
        i0_2.d(2566914048L)
    }
}
