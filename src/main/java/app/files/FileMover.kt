/*
 * Unpacks a zip or copies any other file into a folder, then deletes the source. Every failure,
 * thrown or not, comes back as false.
 */
package app.files

import java.io.File
import java.util.zip.ZipInputStream

/** Moves a downloaded file into a folder: a zip archive is unpacked there, another file is copied in. */
object FileMover {
    @JvmStatic
    fun move(source: File, targetDir: File): Boolean {
        return try {
            if (!source.exists()) return false
            targetDir.mkdirs()
            if (isZip(source)) {
                // The trailing separator keeps the prefix check exact, so a sibling folder such as
                // target2 does not pass as inside target.
                val root = targetDir.canonicalPath + File.separator
                ZipInputStream(source.inputStream().buffered()).use { zip ->
                    var entry = zip.nextEntry
                    while (entry != null) {
                        val out = File(targetDir, entry.name)
                        // An entry that resolves outside the folder, e.g. "../x", stops the unpack
                        // with false. Files already written stay, and the source is not deleted.
                        if (!out.canonicalPath.startsWith(root)) return false
                        if (entry.isDirectory) {
                            out.mkdirs()
                        } else {
                            out.parentFile?.mkdirs()
                            out.outputStream().use { zip.copyTo(it) }
                        }
                        entry = zip.nextEntry
                    }
                }
            } else {
                source.copyTo(File(targetDir, source.name), overwrite = true)
            }
            source.delete()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** The same move, as the resource downloads call it. */
    @JvmStatic
    fun copy(source: File, targetDir: File): Boolean = move(source, targetDir)

    private fun isZip(file: File): Boolean = file.inputStream().use { input ->
        val head = ByteArray(4)
        // Only the first two bytes are compared. A file shorter than four bytes is treated as not
        // a zip and copied.
        input.read(head) == 4 && head[0] == 'P'.code.toByte() && head[1] == 'K'.code.toByte()
    }
}
