package app.report

import java.io.File

// Every file below the folder is eligible for cleanup
class AnythinkTemplateFilter : (File) -> Boolean {
    /**
     * Ignores the file, so only file age decides deletion.
     */
    override fun invoke(f: File): Boolean {
        return true
    }
}
