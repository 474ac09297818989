package uj

/** Settings of the remote-config module. */
class RemoteConfigSettings private constructor() {
    /** Debug mode: log what is read. */
    @JvmField
    var debug: Boolean = false

    companion object {
        private val instance = RemoteConfigSettings()

        @JvmStatic
        fun getInstance(): RemoteConfigSettings = instance
    }
}
