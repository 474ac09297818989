/*
 * Mutable holder for crash-logging settings. The calendar is captured once at construction, and
 * bufferSize is 1024 × 1024 = 1,048,576 bytes.
 */
package app.crashlog

import android.content.Context
import java.io.File
import java.util.Calendar

// Application-level configuration shared by the crash logging utilities
class AppLogConfig {
    var context: Context? = null
    var logTag: String? = null
    var basePath: String? = null
    val calendar: Calendar = Calendar.getInstance()
    val sizeLimit: Long = 104857L
    val bufferSize: Int = 1024 * 1024
    var retryLimit: Int = 5
    var subFolder: String = "mainP/"

    /**
     * Volatile, so a directory set on one thread is seen by the others.
     */
    @Volatile
    var cacheDirectory: File? = null
}
