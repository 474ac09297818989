package rd

import android.content.Context

/** The logger's registry of the app: must be initialized with the app's context before use. */
class AppRegistry private constructor(val context: Context) {
    companion object {
        private var instance: AppRegistry? = null

        /** @throws IllegalStateException if [initialize] has not run yet */
        @JvmStatic
        fun getInstance(): AppRegistry = instance ?: throw IllegalStateException("AppRegistry is not initialized")

        @JvmStatic
        fun initialize(context: Context) {
            if (instance == null) {
                instance = AppRegistry(context.applicationContext ?: context)
            }
        }
    }
}
