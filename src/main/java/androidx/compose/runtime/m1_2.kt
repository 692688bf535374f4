/*
 * With b = 0, a number is divided by 1,000,000, truncating (2,500,000 gives 2), before calling c;
 * any other b forwards to w50.d_2.b.
 */
package androidx.compose.runtime

class m1_2(@JvmField val c: Any, @JvmField val b: Int) : Function1<Any?, Any?> {

	override fun invoke(value: Any?): Any? {
		return when (b) {
			0 -> (this.c as (Long) -> Any?).invoke((value as Number).toLong() / 1000000L)
			else -> {
				val holder = this.c as y50.e_2
				val annotation = value as c60.a_2
				w50.d_2.b(annotation, holder.b, holder.d)
			}
		}
	}
}
