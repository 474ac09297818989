package a5

import android.content.Context

/** The application context, for code that has no other context at hand. */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context
}
