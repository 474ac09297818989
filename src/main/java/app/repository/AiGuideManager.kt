/*
 * Opens the food-AI guide's first page at most once, guarded by a flag in the user profile store;
 * one shared instance holds the application context.
 */
package app.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiHowWeEatActivity

/** Shows the food-AI guide (its questions, first page) once per user. */
class AiGuideManager private constructor(private val context: Context) {

    fun showGuide(from: Context) {
        val store = UserProfileStore.getInstance(context)
        if (store.galneVelGuideShown) return
        // The flag is set before the page starts, so any later call returns early even if this
        // launch fails.
        store.galneVelGuideShown = true
        val intent = Intent(from, YGuideFoodAiHowWeEatActivity::class.java)
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }

    companion object {
        @Volatile
        private var instance: AiGuideManager? = null

        @JvmStatic
        fun getInstance(context: Context): AiGuideManager =
            instance ?: synchronized(this) { instance ?: AiGuideManager(context.applicationContext).also { instance = it } }
    }
}
