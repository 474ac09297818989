package app.feedback

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Zips the feedback's log files for the email. */
object ChartCallback {
    /** Writes the file or folder at [sourcePath] into a zip file at [zipPath]. */
    @JvmStatic
    fun zipFolder(sourcePath: String, zipPath: String) {
        val source = File(sourcePath)
        ZipOutputStream(FileOutputStream(zipPath)).use { zip ->
            addToZip(zip, source, source.name)
        }
    }

    private fun addToZip(zip: ZipOutputStream, file: File, name: String) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { addToZip(zip, it, name + "/" + it.name) }
            return
        }
        if (!file.exists()) return
        zip.putNextEntry(ZipEntry(name))
        FileInputStream(file).use { it.copyTo(zip) }
        zip.closeEntry()
    }
}
