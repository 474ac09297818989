package b3

import android.app.Application

/** Last step of the app's start: keeps the application for the set-up that needs it later. */
class AppSetup private constructor() {
    var application: Application? = null
        private set

    fun init(app: Application) {
        application = app
    }

    companion object {
        private val instance = AppSetup()

        @JvmStatic
        fun getInstance(): AppSetup = instance
    }
}
