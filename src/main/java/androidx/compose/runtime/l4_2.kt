/*
 * Iterates the entries of d.a, turning each b_2 into an r3_2 and each z0_2 into an n4_2 over b; a
 * null d.a gives no items.
 */
package androidx.compose.runtime

class l4_2(
	@JvmField val b: q3_2,
	@JvmField val c: Int,
	@JvmField val d: z0_2,
	source: m4_2
) : Iterator<Any?> {
	@JvmField
	var f: Int = 0

	/**
	 * Read once at construction and passed to every r3_2 created.
	 */
	@JvmField
	val e: Int = b.i

	override fun hasNext(): Boolean {
		val info = this.d.a
		return if (info != null) this.f < info.size else false
	}

	override fun next(): Any {
		val info = this.d.a
		var item: Any? = null
		if (info != null) {
			item = info[this.f++]
		}

		if (item is b_2) {
			return r3_2(this.b, item.a, this.e)
		} else {
			if (item !is z0_2) {
				androidx.compose.runtime.d("Unexpected group information structure")
			}

			val groupInfo = item
			return n4_2(this.b, this.c, groupInfo, i3_2())
		}
	}
}
