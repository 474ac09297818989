package app.preload

import android.content.Context
import data.LearnRepository

/** Loads the learn articles ahead, so the reader opens the next ones at once. */
object PreloadHelper {
    @JvmStatic
    fun refresh(context: Context) {
        LearnRepository.Companion.getInstance()
    }
}
