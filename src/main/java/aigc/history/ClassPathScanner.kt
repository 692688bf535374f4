/*
 * Picks one of three jobs by the integer given at construction. Branch 0 runs a plain callback.
 * Branch 1 lists class path roots from a class loader as pairs of a client value and a file entry.
 * Any other value joins four settings parts into one result with +. The access object is cast to
 * the type its branch needs, so a mismatched pair fails with ClassCastException.
 */
package aigc.history

import classpath.ClassLoaderHolder
import classpath.JarRoot
import files.FileEntry
import filters.EntryFilter
import settings.SettingsHolder
import java.io.File
import java.net.URI
import java.util.Collections

class ClassPathScanner(access: Any, misc: Int) : () -> Any? {
    private val misc: Int
    private val access: Any
    init {
        this.misc = misc
        this.access = access
    }
    override fun invoke(): Any? {
        when (misc) {
            0 -> {
                val param = access as () -> Unit
                // Returns Unit, which is how the dialog's cancel click simply runs onCancel.
                val result = param.invoke()
                return result
            }
            1 -> {
                val permutation = access as ClassLoaderHolder
                val loader = permutation.loader
                val client = permutation.client
                // Directory roots on the class path
                val resources = loader.getResources("")
                // Collections.list drains the Enumeration into a list, so an empty class path
                // yields an empty list rather than null.
                val matchesRaw = Collections.list(resources)
                val acc = ArrayList<Pair<Any?, FileEntry>>()
                for (factory in matchesRaw) {
                    // Only plain file URLs become directory roots; jar or other protocols returned
                    // for "" are skipped here.
                    if (factory.protocol == "file") {
                        val file = FileEntry.of(File(factory.toURI()))
                        val pair = Pair(client, file)
                        acc.add(pair)
                    }
                }
                // Jar roots, found through their manifests
                val all = loader.getResources("META-INF/MANIFEST.MF")
                val det = Collections.list(all)
                val acc4 = ArrayList<Pair<Any?, FileEntry>>()
                for (factory2 in det) {
                    val url = factory2.toString()
                    // Example: "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF" passes both checks,
                    // and substring(4, index of "!") drops "jar:" to give "file:/libs/a.jar". URLs
                    // lacking either part yield null and are skipped.
                    val pair2 = if (url.startsWith("jar:file:", false) && url.indexOf("!") != -1) {
                        val cliContext = url.indexOf("!")
                        val jarPath = url.substring(4, cliContext)
                        val userName = URI.create(jarPath)
                        val target = JarRoot.open(FileEntry.of(File(userName)), client, EntryFilter(1))
                        // Jar roots are paired with ClassLoaderHolder.DEFAULT, not the holder's
                        // client that directory roots receive.
                        val scriptResult = Pair(ClassLoaderHolder.DEFAULT, target)
                        scriptResult
                    } else {
                        null
                    }
                    if (pair2 == null) {
                        continue
                    }
                    acc4.add(pair2)
                }
                // Jar roots come first in the result, followed by directory roots.
                val combined = acc4 + acc
                return combined
            }
            else -> {
                val misc = access as SettingsHolder
                // Joined in a fixed order: prefs, user, cache, then stats.
                val combined2 = misc.prefs + misc.user
                val combined3 = combined2 + misc.cache
                val combined4 = combined3 + misc.stats
                return combined4
            }
        }
    }
}
