package app.repository

import android.app.Activity
import android.content.Context
import app.ui2.PreferenceStore2

/** Decides when the start guide is shown after a fast starts: on a screen, not from explore, once. */
class FeedbackPromptManager private constructor() {
    fun shouldShow(context: Context, isExplore: Boolean, onlyOnce: Boolean): Boolean {
        if (context !is Activity || isExplore) return false
        return !(onlyOnce && PreferenceStore2.getInstance(context).getBoolean(StartGuideCallback.KEY_SHOWN, false))
    }

    companion object {
        private val instance = FeedbackPromptManager()

        @JvmStatic
        fun getInstance(): FeedbackPromptManager = instance
    }
}
