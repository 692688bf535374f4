package app.core

import o90.b_2
import o90.d_2
import o90.z_2
import r90.a_2

/**
 * Both outcomes are only logged; nothing is passed back to the caller.
 */
internal class ApiCallback : d_2<Void?> {
    override fun a(call: b_2<Void?>, t: Throwable) {
        a_2.a.a { t.localizedMessage ?: "unknown" }
    }

    override fun b(call: b_2<Void?>, response: z_2<Void?>) {
        a_2.a.a { "server response: $response" }
    }
}
