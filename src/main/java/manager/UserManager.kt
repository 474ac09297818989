package manager

import android.content.Context
import app.repository.AppPreferences2

/** The user's cloud account as the processing page (plan view) asks for it. */
class UserManager private constructor(private val context: Context) {
    /** The countdown shows the time fasted (else the time left); the user's choice, kept in "app_settings". */
    fun isShowElapsed(): Boolean =
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean("show_elapsed", true)

    companion object {
        @Volatile
        private var instance: UserManager? = null

        fun getInstance(context: Context): UserManager =
            instance ?: synchronized(this) { instance ?: UserManager(context.applicationContext).also { instance = it } }

        /** A user is signed in to the cloud account. */
        fun isLoggedIn(context: Context): Boolean = AppPreferences2.from(context).isUserLoggedIn
    }
}
