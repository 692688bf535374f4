package app.callbacks2

import com.inmobi.media.Pe

class MultiCaseProvider(private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                return Pe.h()
            }

            1 -> {
                val elementsClasses =
                    arrayOf(c80.a_2.c_2::class, c80.a_2.d_2::class)
                val elementsSerializers = arrayOf<j80.d_2<*>>(
                    i80.d_2.a,
                    i80.j_2.a
                )
                // elementsClasses and elementsSerializers are paired by index, so both arrays must
                // keep the same length and order.
                return j80.k_2(
                    "kotlinx.datetime.DateTimeUnit.DateBased",
                    c80.a_2.b_2::class,
                    elementsClasses,
                    elementsSerializers
                )
            }

            2 -> {
                // Modes 2 and 3 return fixed log prefixes and read no state.
                return "ZenroToActivityTT:: refreshVideoInfo: "
            }

            else -> {
                return "parse checkOneSuccess finish "
            }
        }
    }
}
