/*
 * Reads system properties through a shell getprop piped to grep and picks the ARM ISA variant. It
 * stores that variant in DeviceProfile, marks the profile ready, logs the CPU name and variant,
 * and then runs the callback on the main thread.
 */
package app.task

import app.core.TaggedLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CpuArchLoader(
    private val owner: TaggedLogger,
    private val callback: DeferredAction
) {

    suspend fun run() {
        try {
            val process =
                Runtime.getRuntime().exec(arrayOf("sh", "-c", "getprop | grep arm"))

            val cpuInfo =
                process.inputStream.bufferedReader().use {
                    it.readLines()
                }

            val error =
                process.errorStream.bufferedReader().use {
                    it.readText()
                }

            process.waitFor()

            // The arm64 line is preferred, with the 32-bit arm line as fallback. A line
            // "[dalvik.vm.isa.arm64.variant]: [x]" splits into two parts, and the second loses its
            // brackets and spaces to give "x". A line that does not split into exactly two parts
            // counts as not found.
            val cpuVariant =
                (cpuInfo.find { it.contains("dalvik.vm.isa.arm64.variant") }
                    ?.split(":")
                    ?.takeIf { it.size == 2 }
                    ?: cpuInfo.find { it.contains("dalvik.vm.isa.arm.variant") }
                        ?.split(":")
                        ?.takeIf { it.size == 2 })
                    ?.let { it[1].replace("[", "").replace("]", "").trim() }

            // No match leaves cpuVariant as an empty string.
            DeviceProfile.cpuVariant = cpuVariant.orEmpty()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // readyFlow becomes true in finally, so collectors waiting on it are released even if
            // the shell command fails.
            DeviceProfile.readyFlow.value = true
        }

        owner.e {
            "cpuName: ${DeviceProfile.cpuName}, " +
                    "cpuVariant: ${DeviceProfile.cpuVariant}"
        }

        // runCatching swallows any exception the callback throws.
        withContext(Dispatchers.Main) { runCatching { callback() } }
    }
}
