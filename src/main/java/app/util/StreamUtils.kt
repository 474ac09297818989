/*
 * Stream helpers: copying an input stream into an output stream through a buffer, reading a whole
 * stream into a byte array, and printing a throwable's stack trace to a string. readBytes builds
 * on copy, and neither method closes the streams it is given.
 */
package app.util

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

object StreamUtils {

    @JvmStatic
    @Throws(IOException::class)
    fun copy(inputStream: InputStream, out: OutputStream): Long {
        var bytesCopied: Long = 0
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var bytes = inputStream.read(buffer)
        // read returns -1 at end of stream, so a read of 0 bytes keeps looping and is counted as
        // nothing.
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes.toLong()
            bytes = inputStream.read(buffer)
        }
        return bytesCopied
    }

    @JvmStatic
    fun stackTraceToString(cause: Throwable?): String {
        if (cause == null) {
            return ""
        }
        // An UnknownHostException anywhere in the cause chain yields an empty string
        var e: Throwable? = cause
        while (e != null) {
            if (e is UnknownHostException) {
                return ""
            }
            e = e.cause
        }

        val sw = StringWriter()
        val pw = PrintWriter(sw)
        // The stack trace printed is that of the throwable passed in, not of the last cause
        // visited by the loop above.
        cause.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }


    @JvmStatic
    @Throws(IOException::class)
    fun readBytes(
        input: InputStream,
    ): ByteArray {
        // Initial capacity is at least DEFAULT_BUFFER_SIZE; available() is only an estimate, so
        // the buffer still grows as copy writes.
        val output = ByteArrayOutputStream(
            kotlin.math.max(DEFAULT_BUFFER_SIZE, input.available())
        )
        copy(input, output)
        return output.toByteArray()
    }
}
