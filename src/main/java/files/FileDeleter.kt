package files

import java.io.File

object FileDeleter {
    /** Deletes the file, or the folder with everything in it. */
    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()
}
