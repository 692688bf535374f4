/*
 * Shared constants: a zero default and one SdkVersionInvoker, created on first access.
 */
package app.io.files

import app.callbacks2.SdkVersionInvoker

object Defaults {
    val DEFAULT_VALUE: Int = 0
    val SDK_INVOKER: SdkVersionInvoker by lazy { SdkVersionInvoker() }
}
