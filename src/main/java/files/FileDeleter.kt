package files

import java.io.File

object FileDeleter {
    /** Deletes the file, or the folder with everything in it. */
    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    /** Moves the file to [target], replacing what is there; throws when it can't. */
    @JvmStatic
    fun moveFile(source: File, target: File) {
        java.nio.file.Files.move(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
    }
}
