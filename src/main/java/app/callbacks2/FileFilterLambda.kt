package app.callbacks2

import com.inmobi.media.eh_2
import com.inmobi.media.fh_2
import java.io.File

class FileFilterLambda(private val mode: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (mode == 0) {
            val filter = p1 as fh_2
            return eh_2.a(filter)
        }
        // Any non-zero mode accepts every File, yet a non-File argument still throws on the cast.
        p1 as File
        return true
    }
}
