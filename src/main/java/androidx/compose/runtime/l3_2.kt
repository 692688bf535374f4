/*
 * A coroutine scope whose context is built lazily on first read and cancelled by a(), which c()
 * and d() both call. Field d is null before use, the sentinel e if a() ran first, or the built
 * context; writes happen under the lock c.
 */
package androidx.compose.runtime

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class l3_2(@JvmField val b: CoroutineContext) : CoroutineScope, j3_2 {

	@Volatile
	@JvmField
	var d: CoroutineContext? = null

	@JvmField
	val c: l3_2 = this

	fun a() {
		synchronized(this.c) {
			val context = this.d
			if (context == null) {
				this.d = e
			} else {
				// A built context is cancelled but kept in d, so later reads return the cancelled
				// context.
				context.cancel(w0_2())
			}
		}
	}

	override fun b() {}

	override fun c() {
		this.a()
	}

	override fun d() {
		this.a()
	}

	override val coroutineContext: CoroutineContext
		get() {
			var context: CoroutineContext? = this.d
			if (context == null || context === e) {
				val errorContext: p1.e_2? = this.b[p1.e_2.c]
				val handler: CoroutineContext = if (errorContext != null) {
					object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
						override fun handleException(context: CoroutineContext, exception: Throwable) {
							errorContext.b(this@l3_2, exception)
							// Errors go to b's p1.e_2 element, then to b's own handler, and are
							// rethrown if it has none.
							this@l3_2.b[CoroutineExceptionHandler]?.handleException(context, exception) ?: throw exception
						}
					}
				} else {
					EmptyCoroutineContext
				}

				synchronized(this.c) {
					// Re-read under the lock, as another thread may have built the context since
					// the unlocked read.
					context = this.d
					if (context == null) {
						val job: Job = SupervisorJob(this.b[Job])
						context = this.b.plus(job).plus(EmptyCoroutineContext).plus(handler)
					} else if (context === e) {
						// The scope was forgotten before first use, so hand out an already cancelled job.
						val job: Job = SupervisorJob(this.b[Job])
						job.cancel(w0_2())
						context = this.b.plus(job).plus(EmptyCoroutineContext).plus(handler)
					}

					this.d = context
				}
			}

			return context!!
		}

	companion object {
		@JvmField
		val e: f_2 = f_2()
	}
}
