package fc

/** Where the logger writes: to files and to the console, each with its own settings. */
object LogConfig {
    class Settings {
        @JvmField
        var enabled: Boolean = true

        @JvmField
        var tag: String = ""

        /** Lowest android.util.Log priority that is written. */
        @JvmField
        var level: Int = 2
    }

    @JvmField
    val fileSettings = Settings()

    @JvmField
    val consoleSettings = Settings()
}
