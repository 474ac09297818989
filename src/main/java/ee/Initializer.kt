package ee

import a5.AppContextHolder
import a5.ProviderHolder
import uj.RemoteConfigProvider

/** Sets up the remote-config provider once the app context is known; later calls do nothing. */
class Initializer private constructor() {
    private var done = false

    @Synchronized
    fun init() {
        if (done) return
        if (ProviderHolder.provider == null) {
            ProviderHolder.provider = RemoteConfigProvider.create()
        }
        ProviderHolder.provider?.context = AppContextHolder.context
        done = true
    }

    companion object {
        private val instance = Initializer()

        @JvmStatic
        fun getInstance(): Initializer = instance
    }
}
