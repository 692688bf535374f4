package app.parse2

import java.util.concurrent.ConcurrentHashMap

/**
 * Kind 0 builds a new empty concurrent map on every call. Any kind other than 0, 1 or 2 returns
 * the last string.
 */
class ConstantSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ConcurrentHashMap<String, Boolean>()
        1 -> j80.k_2(
            "kotlinx.datetime.DateTimeUnit",
            c80.a_2::class,
            arrayOf(c80.a_2.c_2::class, c80.a_2.d_2::class, c80.a_2.e_2::class),
            arrayOf<j80.d_2<out c80.a_2>>(
                i80.d_2.a,
                i80.j_2.a,
                i80.l_2.a,
            ),
        )
        2 -> "ZenroToActivityTT:: onStartPlay: "
        else -> "startParse: checkListFinish start"
    }
}
