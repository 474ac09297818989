package app.analytics

import android.content.Context

/**
 * The state of the app's audio playback (playing or paused); a page that plays audio follows it, and
 * the tab manager pauses playback when the user leaves the page.
 */
class AudioPlayerController private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    val playingState = 1
    val pausedState = 2

    private var state = pausedState

    fun getState(): Int = state

    fun setState(state: Int) {
        this.state = state
    }

    companion object {
        private var instance: AudioPlayerController? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AudioPlayerController {
            return instance ?: AudioPlayerController(context).also { instance = it }
        }
    }
}
